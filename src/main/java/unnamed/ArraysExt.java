package unnamed;

/**
 * Array membership test, as ArrayUtilsKt.containsElement.
 */
public final class ArraysExt {
    private ArraysExt() {
    }

    public static <T> boolean containsElement(T element, T[] array) {
        return ArrayUtilsKt.containsElement(element, array);
    }
}
