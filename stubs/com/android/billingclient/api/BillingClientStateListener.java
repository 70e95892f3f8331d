package com.android.billingclient.api;

/**
 * Stand-in for Play Billing: told when the connection to the billing service is set up.
 */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);
}
