package unnamed;

import android.view.View;

import java.util.List;
import java.util.Objects;

/**
 * Equality, last index and view-binding lookup, as in ObjectUtils.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ObjectUtils.findChildViewById(rootView, id);
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
