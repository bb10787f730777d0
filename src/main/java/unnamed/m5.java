package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view of a layout by id below the layout's root.
 */
public final class m5 {
    /** The view with the id among the root's children and their descendants, or null. */
    public static View a(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
