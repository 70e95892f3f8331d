/*
 * Iterable-to-collection conversions plus membership, index lookup and pairwise zipping. Most
 * methods check whether the input is a Collection or List and use its size or native lookup.
 * Otherwise they fall back to a single pass over the iterator. toList and toSet give back the
 * shared empty or singleton form for sizes 0 and 1, and a fresh copy for larger inputs.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import checks.Checks;
import pairs.Pairs;

abstract class CollectionsIterablesKt
  extends CollectionsSupport
{
  CollectionsIterablesKt() {}
  
  public static <T> boolean contains(Iterable<? extends T> iterable, T element)
  {
    Checks.checkNotNullParameter(iterable, "<this>");
    if ((iterable instanceof Collection)) {
      return ((Collection<?>)iterable).contains(element);
    }
    // Plain iterables have no native contains, so a linear index search stands in for it.
    return indexOf(iterable, element) >= 0;
  }
  
  public static final <T> int indexOf(Iterable<? extends T> iterable, T element)
  {
    Checks.checkNotNullParameter(iterable, "<this>");
    if ((iterable instanceof List)) {
      return ((List<?>)iterable).indexOf(element);
    }
    int index = 0;
    Iterator<? extends T> iterator = iterable.iterator();
    while (iterator.hasNext())
    {
      Object item = iterator.next();
      // After Integer.MAX_VALUE increments the int counter wraps to negative, so a negative index
      // means the position can no longer be stored and the scan stops with an ArithmeticException.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      if (Checks.areEqual(element, item)) {
        return index;
      }
      index += 1;
    }
    return -1;
  }
  
  /**
   * Adds every element to the destination in iteration order and returns that same destination, so
   * callers can pass a fresh collection and use the result directly.
   */
  public static final <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> iterable, C destination)
  {
    Checks.checkNotNullParameter(iterable, "<this>");
    Checks.checkNotNullParameter(destination, "destination");
    Iterator<? extends T> iterator = iterable.iterator();
    while (iterator.hasNext()) {
      destination.add(iterator.next());
    }
    return destination;
  }
  
  public static <T> List<T> toList(Iterable<? extends T> iterable)
  {
    Checks.checkNotNullParameter(iterable, "<this>");
    if ((iterable instanceof Collection))
    {
      Collection<? extends T> collection = (Collection<? extends T>)iterable;
      int size = collection.size();
      if (size == 0) {
        return CollectionsKt.emptyList();
      }
      // Sizes 2 and above are copied into a new ArrayList, so later changes to the source do not
      // show in the result.
      if (size != 1) {
        return copyToArrayList(collection);
      }
      // A List is read by index; any other Collection pulls its one element from a new iterator.
      T element = (iterable instanceof List) ? ((List<? extends T>)iterable).get(0) : iterable.iterator().next();
      return CollectionsKt.singletonList(element);
    }
    // Without a known size the elements are first gathered into an ArrayList, then shrunk if it
    // holds 0 or 1 items.
    return CollectionsKt.optimizeReadOnlyList(toMutableList(iterable));
  }
  
  public static final <T> List<T> toMutableList(Iterable<? extends T> iterable)
  {
    Checks.checkNotNullParameter(iterable, "<this>");
    if ((iterable instanceof Collection)) {
      return copyToArrayList((Collection<? extends T>)iterable);
    }
    return toCollection(iterable, new ArrayList<T>());
  }
  
  public static <T> Set<T> toSet(Iterable<? extends T> iterable)
  {
    Checks.checkNotNullParameter(iterable, "<this>");
    if ((iterable instanceof Collection))
    {
      Collection<? extends T> collection = (Collection<? extends T>)iterable;
      int size = collection.size();
      if (size == 0) {
        return EmptySets.emptySet();
      }
      if (size != 1) {
        // The set is presized from the collection size through mapCapacity, and LinkedHashSet
        // keeps first-seen order while dropping duplicates. For example, [a, b, a] becomes {a, b}.
        return toCollection(iterable, new LinkedHashSet<T>(MapCapacities.mapCapacity(collection.size())));
      }
      T element = (iterable instanceof List) ? ((List<? extends T>)iterable).get(0) : iterable.iterator().next();
      return SingletonSets.setOf(element);
    }
    // A plain iterable is collected fully, then SetOptimizer is given the filled set.
    return SetOptimizer.optimizeReadOnlySet(toCollection(iterable, new LinkedHashSet<T>()));
  }
  
  public static <T, R> List zip(Iterable<? extends T> iterable, Iterable<? extends R> other)
  {
    Checks.checkNotNullParameter(iterable, "<this>");
    Checks.checkNotNullParameter(other, "other");
    Iterator<? extends T> iterator = iterable.iterator();
    Iterator<? extends R> otherIterator = other.iterator();
    // The capacity is the smaller of the two known sizes, and 10 is used for any side that is not
    // a Collection. Sizes 3 and 7 give 3; a Collection of 4 paired with a plain iterable gives 4.
    int capacity = Math.min(CollectionsKt.collectionSizeOrDefault(iterable, 10), CollectionsKt.collectionSizeOrDefault(other, 10));
    ArrayList list = new ArrayList(capacity);
    // The loop stops at the shorter input, so extra elements of the longer one are left unread and
    // unpaired.
    while ((iterator.hasNext()) && (otherIterator.hasNext())) {
      list.add(Pairs.of(iterator.next(), otherIterator.next()));
    }
    return list;
  }
  
  public static final <T> List<T> copyToArrayList(Collection<? extends T> collection)
  {
    Checks.checkNotNullParameter(collection, "<this>");
    return new ArrayList<T>(collection);
  }
}
