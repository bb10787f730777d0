package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List copy of an array.
 */
public final class UtilityKt {
    private UtilityKt() {
    }

    /**
     * A new list with the array's elements in array order.
     */
    public static <T> List<T> toList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
