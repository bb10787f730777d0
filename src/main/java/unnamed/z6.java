package unnamed;

import java.util.Collection;

/**
 * Array helpers: copy into a collection, membership.
 */
public final class z6 {
    /** Adds every element to the collection and returns it. */
    public static <T, C extends Collection<? super T>> C q(T[] elements, C collection) {
        for (T element : elements) {
            collection.add(element);
        }
        return collection;
    }

    /** Whether the array holds an element equal to the value. */
    public static <T> boolean l(T[] elements, T value) {
        return ArrayUtilsKt.containsElement(value, elements);
    }
}
