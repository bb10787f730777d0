package unnamed;

import android.view.View;

/**
 * View-binding lookup of an id among a root view's children, as ObjectUtils.findChildViewById.
 */
public final class v2 {
    private v2() {
    }

    public static <T extends View> T w(View rootView, int id) {
        return ObjectUtils.findChildViewById(rootView, id);
    }
}
