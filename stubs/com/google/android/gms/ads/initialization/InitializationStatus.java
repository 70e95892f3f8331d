package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads: the result of initialisation. The stand-in has no ad network
 * adapters, so there is nothing to report in it.
 */
public class InitializationStatus {
}
