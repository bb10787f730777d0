package unnamed;

import java.util.Objects;

/**
 * Null-safe equality.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
