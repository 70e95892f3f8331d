package com.android.billingclient.api;

/**
 * Stand-in for Play Billing: receives the outcome of acknowledging a purchase.
 */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
