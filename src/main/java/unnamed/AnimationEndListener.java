/*
 * When the watched animation ends, this resets the panel's state and then starts its fade-in
 * animator, so the fade-in always begins from the reset state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatedPanel panel;

    public AnimationEndListener(final AnimatedPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        panel.resetState();
        panel.fadeInAnimator.start();
    }
}
