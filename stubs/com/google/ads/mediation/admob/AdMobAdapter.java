package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads' own network adapter: only its class is used, as the key of the
 * extras an ad request carries for it.
 */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
