/*
 * Cannot be instantiated; its one static method hands both arguments unchanged to
 * ObjectUtils.findChildViewById, so results and failures are exactly those of that call.
 */
package unnamed;

import android.view.View;

/**
 * View-binding lookup of an id among a root view's children, as ObjectUtils.findChildViewById.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ObjectUtils.findChildViewById(rootView, id);
    }
}
