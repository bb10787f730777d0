package unnamed;

import java.util.Objects;

/**
 * Null checks of required values; each throws NullPointerException on null.
 */
public final class Checks {
    private Checks() {
    }

    public static void check(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void verify(Object value) {
        Objects.requireNonNull(value);
    }
}
