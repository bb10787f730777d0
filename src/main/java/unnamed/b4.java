package unnamed;

import java.util.Objects;

/**
 * Array membership.
 */
public final class b4 {
    /** Whether the array holds an element equal to the value. */
    public static <T> boolean e0(T value, T[] elements) {
        for (T element : elements) {
            if (Objects.equals(element, value)) {
                return true;
            }
        }
        return false;
    }
}
