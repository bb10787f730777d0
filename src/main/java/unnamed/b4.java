package unnamed;

/**
 * Array membership.
 */
public final class b4 {
    /** Whether the array holds an element equal to the value. */
    public static <T> boolean e0(T value, T[] elements) {
        return ArrayUtilsKt.containsElement(value, elements);
    }
}
