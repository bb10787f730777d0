package unnamed;

import android.view.View;

/**
 * Finds a view of a layout by id below the layout's root.
 */
public final class m5 {
    /** The view with the id among the root's children and their descendants, or null. */
    public static View a(View root, int id) {
        return ObjectUtils.findChildViewById(root, id);
    }
}
