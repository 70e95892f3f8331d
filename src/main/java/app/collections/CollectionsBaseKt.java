/*
 * Static list helpers: factories for empty and varargs lists, a last-index lookup, and shrinking a
 * list to a shared empty or single-element form by size. Each helper rejects a null argument
 * through Checks before it reads it.
 */
package app.collections;

import java.util.List;

import checks.Checks;

abstract class CollectionsBaseKt
  extends CollectionsJvmKt
{
  CollectionsBaseKt() {}
  
  public static <T> List<T> emptyList()
  {
    return EmptyList.INSTANCE;
  }
  
  public static final <T> int lastIndex(List<? extends T> list)
  {
    Checks.checkNotNullParameter(list, "<this>");
    return list.size() - 1;
  }
  
  public static <T> List<T> listOf(T... elements)
  {
    Checks.checkNotNullParameter(elements, "elements");
    // A zero-length array yields the shared empty list instead of wrapping an empty array, so
    // listOf() and emptyList() return the same object.
    return elements.length > 0 ? ArrayViews.asList(elements) : CollectionsKt.emptyList();
  }
  
  /**
   * Size 0 becomes the shared empty list and size 1 a singleton holding element 0; any larger list
   * is returned as passed in.
   */
  public static <T> List<T> optimizeReadOnlyList(List<T> list)
  {
    Checks.checkNotNullParameter(list, "<this>");
    int size = list.size();
    if (size != 0) {
      if (size == 1) {
        list = CollectionsKt.singletonList(list.get(0));
      }
    } else {
      list = CollectionsKt.emptyList();
    }
    return list;
  }
  
  public static void throwIndexOverflow()
  {
    throw new ArithmeticException("Index overflow has happened.");
  }
}
