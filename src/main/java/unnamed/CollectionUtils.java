package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * List copy and access to a list's last element.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A new list with the same elements in the same order.
     */
    public static <T> List<T> toList(List<? extends T> list) {
        return new ArrayList<>(list);
    }

    /**
     * The last element, or null for an empty list.
     */
    public static <T> T lastOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Removes and returns the last element, or returns null for an empty list.
     */
    public static <T> T removeLastOrNull(List<T> list) {
        return list.isEmpty() ? null : list.remove(list.size() - 1);
    }
}
