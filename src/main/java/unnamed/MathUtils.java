package unnamed;

/**
 * Starts a StringBuilder from a text, for appending to it.
 */
public final class MathUtils {
    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }
}
