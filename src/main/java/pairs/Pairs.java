/*
 * Value pair created only through of, with equality, hash and text all taken from both elements.
 */
package pairs;

import java.io.Serializable;

/**
 * Immutable pair of two values. Either value may be null.
 */
public final class Pairs<A, B> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final A first;
    private final B second;

    private Pairs(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pairs<A, B> of(A first, B second) {
        return new Pairs<A, B>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pairs)) {
            return false;
        }
        Pairs<?, ?> other = (Pairs<?, ?>) o;
        // A null element equals only null; the wildcard cast lets pairs with different type
        // arguments compare equal when their elements do.
        return (first == null ? other.first == null : first.equals(other.first))
                && (second == null ? other.second == null : second.equals(other.second));
    }

    @Override
    public int hashCode() {
        int result = first == null ? 0 : first.hashCode();
        // For element hashes 1 and 2 the result is 1 * 31 + 2 = 33; a null counts as 0, so (null,
        // null) hashes to 0.
        return result * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        // Concatenation prints a null element as null, e.g. (a, null).
        return "(" + first + ", " + second + ")";
    }
}
