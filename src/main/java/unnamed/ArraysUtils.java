package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Array membership test and bulk adds into a collection.
 */
public final class ArraysUtils {
    private ArraysUtils() {
    }

    public static <T> boolean containsElement(T element, T[] array) {
        return ArrayUtilsKt.containsElement(element, array);
    }

    /**
     * Adds every array element to the collection, in array order.
     */
    public static <T> void addAll(Collection<? super T> collection, T[] elements) {
        Collections.addAll(collection, elements);
    }
}
