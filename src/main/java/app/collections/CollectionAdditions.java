/*
 * Adds the elements of any Iterable to a collection: a Collection source goes to the target's own
 * addAll, and any other source is walked one element at a time.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;

import checks.Checks;

abstract class CollectionAdditions {

    private CollectionAdditions() {}

    /**
     * Adds every element and returns true when the collection changed.
     */
    static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        Checks.checkNotNullParameter(collection, "<this>");
        Checks.checkNotNullParameter(elements, "elements");
        if (elements instanceof Collection) {
            return collection.addAll((Collection<? extends T>) elements);
        }
        // changed becomes true once any add reports a change; e.g. adding [a, a] to an empty set
        // gives true even though the second add fails.
        boolean changed = false;
        Iterator<? extends T> iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (collection.add(iterator.next())) {
                changed = true;
            }
        }
        return changed;
    }
}
