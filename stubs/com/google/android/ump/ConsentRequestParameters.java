package com.google.android.ump;

/**
 * Stand-in for the consent SDK's request parameters: whether the user is tagged as under the age
 * of consent.
 */
public class ConsentRequestParameters {

    private final boolean underAgeOfConsent;

    private ConsentRequestParameters(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    /**
     * Builder of the request parameters.
     */
    public static class Builder {

        private boolean underAgeOfConsent;

        /** Tags the user as under the age of consent, or not. */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        /** Builds the parameters. */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAgeOfConsent);
        }
    }
}
