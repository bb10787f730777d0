package unnamed;

/**
 * Collection sizes.
 */
public final class ra {
    /** The size of a collection, else the default. */
    public static int c(Iterable<?> items, int defaultSize) {
        return ArrayUtilsKt.sizeOrDefault(items, defaultSize);
    }
}
