package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Play Billing: a purchase of one product. The stand-in makes none itself; only a
 * test records one, through BillingClient.recordPurchaseForTest.
 */
public class Purchase {

    private final String productId;
    private final String productType;
    private final int purchaseState;
    /**
     * A random token per object, not one from the store.
     */
    private final String purchaseToken = UUID.randomUUID().toString();
    private volatile boolean acknowledged;

    Purchase(String productId, String productType, int purchaseState, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Changes this object in place, so a purchase an earlier query returned also turns
     * acknowledged; Play Billing's purchases don't change.
     */
    void acknowledge() {
        acknowledged = true;
    }

    String getProductType() {
        return productType;
    }

    /**
     * Values of getPurchaseState.
     */
    public static final class PurchaseState {

        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
