package unnamed;

/**
 * Hidden-string lookup: each call stands for the text of a long id. It decodes nothing and returns
 * the id's decimal text.
 */
public final class StringPool {
    public static String decode(long id) {
        return Long.toString(id);
    }
}
