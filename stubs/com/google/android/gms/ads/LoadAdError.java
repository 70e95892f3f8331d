package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: the error an ad load reports.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
