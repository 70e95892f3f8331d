package e5;

/**
 * Stand-in for the consent SDK's form error, under the short name the code uses: why a consent
 * form could not be loaded or shown.
 */
public class e_2 {

    private final String message;

    public e_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
