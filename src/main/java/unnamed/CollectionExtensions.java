/*
 * Forwards each call unchanged to CollectionHelpers: a sorted new list, or a LinkedHashSet that
 * keeps first-seen order.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Sorted and set copies of collections; the same operations as CollectionHelpers.
 */
public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionHelpers.sortedWith(items, comparator);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionHelpers.toSet(items);
    }
}
