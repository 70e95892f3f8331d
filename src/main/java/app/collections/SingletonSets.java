package app.collections;

import java.util.Collections;
import java.util.Set;

abstract class SingletonSets {

    private SingletonSets() {}

    /**
     * Immutable set of one element, which may be null.
     */
    static <T> Set<T> setOf(T element) {
        return Collections.singleton(element);
    }
}
