package app.collections;

import java.util.Collection;

import checks.Checks;

abstract class IterableSizes {

    private IterableSizes() {}

    /**
     * The size of a Collection, or defaultSize for any other iterable.
     */
    static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        Checks.checkNotNullParameter(iterable, "<this>");
        return (iterable instanceof Collection) ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
