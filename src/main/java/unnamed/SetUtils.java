package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List copies of sets.
 */
public final class SetUtils {
    private SetUtils() {
    }

    /**
     * A new list of the elements in the collection's iteration order.
     */
    public static <T> List<T> toList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
