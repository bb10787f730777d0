package unnamed;

/**
 * Number parsing that gives null instead of throwing.
 */
public final class p60 {
    /** The decimal int the text holds, or null. */
    public static Integer e(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
