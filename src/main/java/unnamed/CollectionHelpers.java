/*
 * Builds new collections and strings from any Iterable without changing the input. Sorting copies
 * first, so the source keeps its order. toSet keeps first-seen order, which wrap relies on for its
 * distinct list; toHashSet gives no particular order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Copies of collections as sorted lists, sets, distinct lists and joined text.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /**
     * A new list of the elements sorted by comparator; equal elements keep their order.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> list = toList(items);
        // A null comparator sorts by natural order, which requires Comparable elements.
        list.sort(comparator);
        return list;
    }

    /**
     * A new set of the elements in iteration order, duplicates dropped.
     */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    /**
     * Unlike toSet, this gives no particular order, so use it only where order doesn't matter.
     */
    public static <T> HashSet<T> toHashSet(Iterable<? extends T> items) {
        HashSet<T> set = new HashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    /**
     * The distinct elements in order of first occurrence, for example [a, b, a] gives [a, b].
     */
    public static <T> List<T> wrap(Iterable<? extends T> items) {
        return new ArrayList<>(toSet(items));
    }

    /**
     * The elements' texts joined by separator between prefix and postfix, each text made by
     * transform or else by String.valueOf. defaultsMask marks the arguments left at their
     * defaults: bit 0 separator (", "), bit 1 prefix (""), bit 2 postfix (""), bit 5 transform.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Transformer transform, int defaultsMask) {
        // Mask bits override whatever was passed. Mask 7 ignores the given separator, prefix and
        // postfix, so [a, b] gives "a, b".
        if ((defaultsMask & 1) != 0) {
            separator = ", ";
        }
        if ((defaultsMask & 2) != 0) {
            prefix = "";
        }
        if ((defaultsMask & 4) != 0) {
            postfix = "";
        }
        if ((defaultsMask & 32) != 0) {
            transform = null;
        }
        // The prefix goes in first even when items is empty, so empty input gives just prefix plus
        // postfix.
        StringBuilder builder = new StringBuilder(prefix);
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            builder.append(transform != null ? transform.apply(item) : String.valueOf(item));
            // Checking hasNext after each element puts separators only between elements, never
            // after the last one.
            if (it.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.append(postfix).toString();
    }

    private static <T> List<T> toList(Iterable<? extends T> items) {
        // A Collection is copied in one step; any other iterable is walked element by element.
        if (items instanceof Collection) {
            return new ArrayList<>((Collection<? extends T>) items);
        }
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
