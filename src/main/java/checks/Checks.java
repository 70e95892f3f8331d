package checks;

/**
 * Null checks and null-safe equality used by the collection helpers.
 */
public abstract class Checks {

    private Checks() {}

    /**
     * Throws a NullPointerException that names the parameter when value is null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /**
     * Throws a NullPointerException that names the expression when value is null.
     */
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
