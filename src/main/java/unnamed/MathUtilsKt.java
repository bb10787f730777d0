package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set union of a collection and an array.
 */
public final class MathUtilsKt {
    private MathUtilsKt() {
    }

    /**
     * A new set with the collection's elements followed by the array's, in that order,
     * duplicates dropped.
     */
    public static <T> Set<T> combineToLinkedSet(Collection<? extends T> items, T[] values) {
        LinkedHashSet<T> set = new LinkedHashSet<>(ObjectUtils.mapCapacity(items.size() + values.length));
        set.addAll(items);
        Collections.addAll(set, values);
        return set;
    }
}
