package unnamed;

/**
 * Substring test and suffix removal, as in RefNames.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return RefNames.contains(text, other, ignoreCase);
    }

    /**
     * text without the suffix when it ends with it, otherwise text unchanged.
     */
    public static String withoutSuffix(String text, String suffix) {
        return RefNames.removeSuffix(text, suffix);
    }
}
