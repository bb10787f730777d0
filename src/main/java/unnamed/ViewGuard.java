package unnamed;

import java.util.Objects;

/**
 * Null check of a value a view needs before it is built; throws NullPointerException on null.
 */
public final class ViewGuard {
    private ViewGuard() {
    }

    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
