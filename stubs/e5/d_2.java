package e5;

/**
 * Stand-in for the consent SDK's request parameters, under the short names the code uses: whether
 * the user is tagged as under the age of consent. Built with d_2.a_2.
 */
public class d_2 {

    private final boolean underAgeOfConsent;

    private d_2(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    /**
     * Builder of the request parameters.
     */
    public static class a_2 {

        private boolean underAgeOfConsent;

        /** Tags the user as under the age of consent, or not. */
        public a_2 b(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        /** Builds the parameters. */
        public d_2 a() {
            return new d_2(underAgeOfConsent);
        }
    }
}
