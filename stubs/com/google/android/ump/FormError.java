package com.google.android.ump;

/**
 * Stand-in for the consent SDK's form error: why a consent form could not be loaded or shown.
 */
public class FormError {

    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
