package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import java.util.List;
import java.util.Objects;

public class ObjectUtils {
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

    /**
     * Null-safe equality: true when both are null or a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * The drawable with this resource id, themed by the context.
     */
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * View-binding lookup: searches each direct child of rootView (and that child's subtree) for
     * the id, and returns the first match, or null when rootView is not a ViewGroup or no child
     * holds the id. rootView itself is not matched.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /**
     * Initial capacity for a hash map or set that is to hold expectedSize entries without
     * rehashing at the default load factor of 0.75.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Index of the last element, -1 for an empty list.
     */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    /**
     * The app's changelog as HTML text, from the changelog string resource.
     */
    public static String changelogHtml() {
        return App.getContext().getString(R.string.changelog);
    }
}
