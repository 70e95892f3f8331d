package app.collections;

/**
 * Link in the helper chain between CollectionsIterablesKt and CollectionsBaseKt.
 */
abstract class CollectionsSupport
  extends CollectionsBaseKt
{
  CollectionsSupport() {}
}
