package unnamed;

import java.util.Objects;

/**
 * Null check of a value a dialog needs before its view is built; throws NullPointerException on
 * null.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void apply(Object value) {
        Objects.requireNonNull(value);
    }
}
