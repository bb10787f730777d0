/*
 * Added to a ValueAnimator, it runs once per frame. The parent is cast to View, so a_6 must be
 * attached to a parent; a detached a_6 makes invalidate throw NullPointerException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * On every animation frame, invalidates the parent of the host's a_6 view so the parent is
 * redrawn. The view passed to the constructor is not kept.
 */
public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final f00 a;

    public ParentInvalidateListener(e10$c host, View view) {
        this.a = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((View) ((e10$c) a).this$0.a_6.getParent()).invalidate();
    }
}
