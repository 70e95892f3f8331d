/*
 * Public entry point for the collection helpers. Each method forwards to the matching static
 * method in CollectionsBaseKt, CollectionsJvmKt, CollectionsIterablesKt, IterableSizes or
 * CollectionAdditions. The helper classes call back through this class, for example
 * CollectionsKt.emptyList or CollectionsKt.singletonList. Those calls therefore loop through the
 * facade before reaching the implementing class.
 */
package app.collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class CollectionsKt
  extends CollectionsIterablesKt
{
  public CollectionsKt() {}
  
  public static <T> List<T> singletonList(T element)
  {
    return CollectionsJvmKt.createSingletonList(element);
  }
  
  public static <T> List<T> emptyList()
  {
    return CollectionsBaseKt.emptyList();
  }
  
  public static <T> List<T> listOf(T... elements)
  {
    return CollectionsBaseKt.listOf(elements);
  }
  
  public static <T> List<T> optimizeReadOnlyList(List<T> list)
  {
    return CollectionsBaseKt.optimizeReadOnlyList(list);
  }
  
  public static void throwIndexOverflow()
  {
    CollectionsBaseKt.throwIndexOverflow();
  }
  
  public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize)
  {
    // Callers such as zip use this to presize results, passing a fallback for inputs whose size is
    // not known up front.
    return IterableSizes.collectionSizeOrDefault(iterable, defaultSize);
  }
  
  public static <T, R> List zip(Iterable<? extends T> iterable, Iterable<? extends R> other)
  {
    return CollectionsIterablesKt.zip(iterable, other);
  }
  
  public static <T> boolean addAllFrom(Collection<? super T> collection, Iterable<? extends T> elements)
  {
    return CollectionAdditions.addAll(collection, elements);
  }
  
  public static <T> boolean contains(Iterable<? extends T> iterable, T element)
  {
    return CollectionsIterablesKt.contains(iterable, element);
  }
  
  public static <T> List<T> toList(Iterable<? extends T> iterable)
  {
    return CollectionsIterablesKt.toList(iterable);
  }
  
  public static <T> Set<T> toSet(Iterable<? extends T> iterable)
  {
    return CollectionsIterablesKt.toSet(iterable);
  }
}
