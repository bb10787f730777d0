package unnamed;

import java.util.Collection;
import java.util.Objects;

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
        for (T element : elements) {
            if (Objects.equals(element, value)) {
                return true;
            }
        }
        return false;
    }
}
