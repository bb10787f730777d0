/*
 * Static-only class with a private constructor; find forwards straight to
 * ObjectUtils.findChildViewById and adds no checks or casts of its own.
 */
package unnamed;

import android.view.View;

/**
 * View-binding lookup of an id among a root view's children, as ObjectUtils.findChildViewById.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ObjectUtils.findChildViewById(rootView, id);
    }
}
