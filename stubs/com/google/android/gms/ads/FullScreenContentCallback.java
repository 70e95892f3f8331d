package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: events of an ad shown full screen. Each does nothing unless
 * overridden.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
