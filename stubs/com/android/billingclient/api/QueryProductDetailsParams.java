package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing: the products a product details query asks for.
 */
public class QueryProductDetailsParams {

    private final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<Product> getProducts() {
        return products;
    }

    public static class Builder {

        private List<Product> products = new ArrayList<Product>();

        /**
         * Play Billing throws when the products differ in type; this stub takes any mix.
         */
        public Builder setProductList(List<Product> products) {
            this.products = new ArrayList<Product>(products);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(products);
        }
    }

    /**
     * One product asked for: its id and type (BillingClient.ProductType).
     */
    public static class Product {

        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        String getProductId() {
            return productId;
        }

        String getProductType() {
            return productType;
        }

        public static class Builder {

            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Play Billing throws when the id or type is missing; this stub builds with nulls.
             */
            public Product build() {
                return new Product(productId, productType);
            }
        }
    }
}
