package unnamed;

import java.util.Collection;

/**
 * Collection sizes.
 */
public final class ra {
    /** The size of a collection, else the default. */
    public static int c(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
