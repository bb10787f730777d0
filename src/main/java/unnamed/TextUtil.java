package unnamed;

/**
 * Hidden-string lookup: each call stands for the text of a long id. It decodes nothing and returns
 * the id's decimal text.
 */
public final class TextUtil {
    public static String decode(long id) {
        return Long.toString(id);
    }

    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
