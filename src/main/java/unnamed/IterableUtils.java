package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Size hints for iterables and bulk adds from arrays.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /**
     * Adds every array element to the collection.
     */
    public static <T> void addAll(Collection<? super T> collection, T[] elements) {
        Collections.addAll(collection, elements);
    }

    /**
     * The size of a Collection, or defaultSize for any other Iterable.
     */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return ArrayUtilsKt.sizeOrDefault(iterable, defaultSize);
    }
}
