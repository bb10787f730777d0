package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Keeps animators registered with state specs and tracks the one that is running.
 */
public final class StateListAnimator {

    public final java.util.ArrayList<StateListAnimator.Tuple> tuples = new ArrayList<>();
    public ValueAnimator runningAnimator = null;
    public final StateListAnimator.AnimatorEndListener animatorListener = new StateListAnimator.AnimatorEndListener();


    public final void addAnimator (int[] specs, ValueAnimator valueAnimator) {
        StateListAnimator.Tuple tuple = new StateListAnimator.Tuple(specs, valueAnimator);
        // Every added animator shares one listener, which clears runningAnimator when that
        // animator ends.
        valueAnimator.addListener(this.animatorListener);
        this.tuples.add(tuple);
    }

    public static final class Tuple {

        public Tuple (int[] specs, ValueAnimator animator) {

        }
    }

    private final class AnimatorEndListener extends AnimatorListenerAdapter {
        @Override
        public final void onAnimationEnd (Animator animation) {
            // An animator that finishes after being replaced must not clear the newer one.
            if (StateListAnimator.this.runningAnimator == animation) {
                StateListAnimator.this.runningAnimator = null;
            }
        }
    }
}
