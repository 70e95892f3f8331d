package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing: receives the purchases a query found.
 */
public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
