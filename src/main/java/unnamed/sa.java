package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorting in place.
 */
public final class sa {
    /** Sorts the list with the comparator; a list of fewer than two items stays as it is. */
    public static <T> void d(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
