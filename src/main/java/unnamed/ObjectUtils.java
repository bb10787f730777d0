package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    /**
     * Hash over the argument array, where null elements hash as 0.
     */
    public static int hashOf(Object... objects) {
        return Objects.hash(objects);
    }

    /**
     * True when both are null.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
