package com.android.billingclient.api;

/**
 * Stand-in for Play Billing, which no registry here serves: the outcome of a billing call, a
 * response code of BillingClient.BillingResponseCode and a message for the developer.
 */
public class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
