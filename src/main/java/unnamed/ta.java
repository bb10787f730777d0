package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Adding an array to a collection.
 */
public final class ta {
    /** Adds every element; true when the collection changed. */
    public static <T> boolean e(Collection<? super T> collection, T[] elements) {
        return Collections.addAll(collection, elements);
    }
}
