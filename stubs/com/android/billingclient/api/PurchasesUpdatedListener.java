package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing: told the outcome of a purchase flow. The purchases are null when the
 * flow ended without one.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
