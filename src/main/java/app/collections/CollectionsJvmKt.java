/*
 * Wraps the JDK singletonList, checking its result is non-null before handing it on.
 */
package app.collections;

import java.util.Collections;
import java.util.List;

import checks.Checks;

abstract class CollectionsJvmKt
{
  CollectionsJvmKt() {}
  
  public static <T> List<T> createSingletonList(T element)
  {
    List<T> list = Collections.singletonList(element);
    Checks.checkNotNullValue(list, "singletonList(element)");
    return list;
  }
}
