package unnamed;

/**
 * Text replacement.
 */
public final class StringRegionMatcher {
    private StringRegionMatcher() {
    }

    /**
     * text with every occurrence of oldValue replaced by newValue, left to right.
     */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
