package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: an ad error, with its code and
 * message.
 */
public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
