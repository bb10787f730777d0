/*
 * Builds a LinkedHashSet from the set's elements followed by the array's elements. Its initial
 * capacity comes from ViewUtils.capacityFor for the combined count, and duplicates collapse to
 * their first position.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

public class SetOps extends ViewUtils {
  public static final <T> LinkedHashSet<T> combineToLinkedSet(HashSet<T> set, T[] elements) {
    LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(ViewUtils.capacityFor(set.size() + elements.length));
    linkedHashSet.addAll(set);
    CollectionsKt.addAll(linkedHashSet, elements);
    return linkedHashSet;
  }
}
