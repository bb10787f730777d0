package unnamed;

/**
 * String building.
 */
public final class db {
    /** A builder that starts with the text. */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
