package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Null-safe equality and the last index of a list.
 */
public final class LangUtil {
    private LangUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
