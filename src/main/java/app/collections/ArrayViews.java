package app.collections;

import java.util.Arrays;
import java.util.List;

abstract class ArrayViews {

    private ArrayViews() {}

    /**
     * Fixed-size list backed by the array: writes through set reach the array.
     */
    static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
