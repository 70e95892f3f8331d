package app.collections;

import java.util.Collections;
import java.util.Set;

abstract class EmptySets {

    private EmptySets() {}

    /**
     * The shared immutable empty set.
     */
    static <T> Set<T> emptySet() {
        return Collections.emptySet();
    }
}
