/*
 * Turns each float frame of a ValueAnimator into a view change: mode 0 scales the target's view on
 * both axes, and any other mode sets its alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Mode selector. Only 0 picks scaling; every other value, negative ones too, falls to the
     * alpha branch.
     */
    public final int switching_field;
    public final AnimatedTarget uniqueInstance;

    public AnimationUpdater(AnimatedTarget animatedTarget, int i) {
        this.switching_field = i;
        this.uniqueInstance = animatedTarget;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.switching_field) {
            case 0:
                // In mode 0 the target must be a ScaleTarget, or this cast throws
                // ClassCastException on the first frame.
                AnimatedTarget animatedTarget = (ScaleTarget) this.uniqueInstance;
                // The animator must produce Float values, as from ValueAnimator.ofFloat, or this
                // cast fails.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = animatedTarget.view;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                break;
            default:
                AnimatedTarget animatedTarget2 = (AlphaTarget) this.uniqueInstance;
                animatedTarget2.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
