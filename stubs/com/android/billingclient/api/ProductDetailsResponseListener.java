package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing: receives the product details a query found.
 */
public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails);
}
