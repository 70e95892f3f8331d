package app.collections;

import java.util.Set;

import checks.Checks;

abstract class SetOptimizer {

    private SetOptimizer() {}

    /**
     * Size 0 gives the shared empty set and size 1 a singleton; larger sets are returned as
     * passed, without a copy.
     */
    static <T> Set<T> optimizeReadOnlySet(Set<T> set) {
        Checks.checkNotNullParameter(set, "<this>");
        int size = set.size();
        if (size == 0) {
            return EmptySets.emptySet();
        }
        if (size == 1) {
            return SingletonSets.setOf(set.iterator().next());
        }
        return set;
    }
}
