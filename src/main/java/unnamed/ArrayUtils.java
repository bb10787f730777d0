package unnamed;

/**
 * Array membership test.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * True when array holds an element equal to element (null matches null).
     */
    public static <T> boolean contains(T element, T[] array) {
        return ArrayUtilsKt.containsElement(element, array);
    }
}
