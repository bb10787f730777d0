package unnamed;

/**
 * Size hint for iterables, as IterableUtils.collectionSizeOrDefault.
 */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return ArrayUtilsKt.sizeOrDefault(iterable, defaultSize);
    }
}
