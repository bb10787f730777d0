package unnamed;

import java.util.Objects;

/**
 * Null-safe equality and string joining.
 */
public final class o4 {
    /** Whether both are null or equal. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The text followed by the value's text ("null" for null). */
    public static String c(String text, Object value) {
        return text + value;
    }
}
