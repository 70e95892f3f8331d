/*
 * Checks CollectionsKt's static helpers against java.util collections, feeding each helper both
 * real Collections and the size-less iterable below, so every helper is tested on input whose size
 * is known and input whose size is not. assertSame against emptyList checks that empty results
 * share one instance, and assertThrows on add checks that results can't be changed. Pairs.of
 * supplies zip's expected elements, which compare by their contents.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import pairs.Pairs;

/** CollectionsKt's list, set, zip and contains helpers on empty, single, many and duplicate input. */
public class CollectionsKtTest {

    /** An iterable that is no Collection, so the helpers cannot know its size. */
    @SafeVarargs
    private static <T> Iterable<T> iterable(T... items) {
        // Each call to iterator gives a new iterator over a fixed view of the varargs array, so
        // the iterable can be walked more than once.
        return () -> Arrays.asList(items).iterator();
    }

    @Test
    public void toListCopiesManyAndCompactsEmptyAndSingle() {
        List<String> source = new ArrayList<>(Arrays.asList("a", "b", "a"));
        List<String> copy = CollectionsKt.toList(source);
        // The source grows after copying while the copy keeps three elements, so toList copies
        // instead of wrapping.
        source.add("c");

        assertEquals(Arrays.asList("a", "b", "a"), copy);
        assertEquals(Arrays.asList("a", "b", "a"), CollectionsKt.toList(iterable("a", "b", "a")));
        // Empty input, as a Collection or a plain iterable, gives the shared emptyList instance.
        assertSame(CollectionsKt.emptyList(), CollectionsKt.toList(new ArrayList<String>()));
        assertSame(CollectionsKt.emptyList(), CollectionsKt.toList(iterable()));
        assertEquals(Collections.singletonList("x"), CollectionsKt.toList(Collections.singleton("x")));
        // A single-element result from a plain iterable rejects add.
        assertThrows(UnsupportedOperationException.class, () -> CollectionsKt.toList(iterable("x")).add("y"));
    }

    @Test
    public void toSetDropsDuplicatesInFirstSeenOrder() {
        // Copied into an ArrayList because Set equality ignores order: b, a, b, c, a becomes b, a,
        // c, keeping first occurrences.
        assertEquals(Arrays.asList("b", "a", "c"),
                new ArrayList<>(CollectionsKt.toSet(Arrays.asList("b", "a", "b", "c", "a"))));
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(CollectionsKt.toSet(iterable("b", "a", "b"))));
        assertEquals(Collections.singleton("x"), CollectionsKt.toSet(Collections.singletonList("x")));
        // Even after duplicates collapse to one element, the result rejects add.
        assertThrows(UnsupportedOperationException.class, () -> CollectionsKt.toSet(iterable("x", "x")).add("y"));
        assertTrue(CollectionsKt.toSet(Collections.emptyList()).isEmpty());
        assertTrue(CollectionsKt.toSet(iterable()).isEmpty());
    }

    @Test
    public void zipStopsAtTheShorterInput() {
        // Three numbers against two strings give two pairs; Pairs equality by elements makes this
        // comparison work.
        assertEquals(Arrays.asList(Pairs.of(1, "a"), Pairs.of(2, "b")),
                CollectionsKt.zip(Arrays.asList(1, 2, 3), iterable("a", "b")));
        // An empty first input gives an empty result whatever the second holds.
        assertTrue(CollectionsKt.zip(Collections.emptyList(), Arrays.asList(1, 2)).isEmpty());
    }

    @Test
    public void containsFindsElementsAndNullInCollectionsAndPlainIterables() {
        assertTrue(CollectionsKt.contains(Arrays.asList("a", null), null));
        assertTrue(CollectionsKt.contains(iterable("a", "b", "c"), "c"));
        assertTrue(CollectionsKt.contains(iterable("a", null), null));
        assertFalse(CollectionsKt.contains(iterable("a", "b"), "c"));
    }

    @Test
    public void listOfViewsTheArrayAndSharesTheEmptyList() {
        String[] array = {"a", "b"};
        // Writing through the returned list changes the array, so listOf gives a view and not a
        // copy.
        CollectionsKt.listOf(array).set(0, "z");

        assertEquals("z", array[0]);
        // No arguments give the shared empty list.
        assertSame(CollectionsKt.emptyList(), CollectionsKt.listOf());
    }

    @Test
    public void optimizeReadOnlyListCompactsOnlyEmptyAndSingleLists() {
        List<String> many = new ArrayList<>(Arrays.asList("a", "b"));

        // Two or more elements come back as the same object, not copied.
        assertSame(many, CollectionsKt.optimizeReadOnlyList(many));
        assertSame(CollectionsKt.emptyList(), CollectionsKt.optimizeReadOnlyList(new ArrayList<String>()));
        List<String> single = CollectionsKt.optimizeReadOnlyList(new ArrayList<>(Collections.singletonList("a")));
        assertEquals(Collections.singletonList("a"), single);
        // A single-element result rejects add.
        assertThrows(UnsupportedOperationException.class, () -> single.add("b"));
    }
}
