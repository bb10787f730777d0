/*
 * Applies elevation and translationZ to a FloatingActionButton on API 21 and up. On later levels,
 * j builds a StateListAnimator with one entry per state set and installs it, unless the button
 * holds an animator this class did not build. On API 21, j only refreshes drawable state, and i
 * sets elevation and translationZ directly from the button's current state. f and
 * shouldDisableShadow test the same condition on the shadow generator's outer a_6 flag and the
 * size dimension.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public final class FabImplLollipop extends com.google.android.material.floatingactionbutton.d {
    /**
     * Holds the last animator this class installed; j rebuilds only while the button still carries
     * this one, so any other animator is left in place.
     */
    public StateListAnimator defaultStateListAnimator;

    public FabImplLollipop(FloatingActionButton fab, FloatingActionButton.b shadowGenerator) {
        super(fab, shadowGenerator);
    }

    // Current elevation of the button
    @Override
    public final float e() {
        return a_16.getElevation();
    }

    // Fills the rect with the padding around the button
    @Override
    public final void f(Rect rect) {
        // When the outer object's a_6 flag is set, the superclass computes the padding instead.
        if (((FloatingActionButton.b) a_17).this$0.a_6) {
            super.f(rect);
            return;
        }

        int shadowPadding = 0;
        if (a_12 && (a_16.getSizeDimension() < 0)) {
            // Example: with a_12 set and a size dimension of -40, the padding is (0 - (-40)) / 2 =
            // 20 on each side; otherwise it is 0.
            shadowPadding = (0 - a_16.getSizeDimension()) / 2;
        }
        rect.set(shadowPadding, shadowPadding, shadowPadding, shadowPadding);
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
        n();
        throw null;
    }

    // On API 21 elevation and translation are applied by hand for the current state
    @Override
    public final void i(int[] state) {
        if (Build.VERSION.SDK_INT == 21) {
            FloatingActionButton fab = this.a_16;
            // When enabled, elevation is a_5, plus translationZ c_5 when pressed or b_4 when
            // focused or hovered; the early returns skip the reset to zero below.
            if (fab.isEnabled()) {
                fab.setElevation(a_5);
                if (fab.isPressed()) {
                    fab.setTranslationZ(c_5);
                    return;
                }
                if (fab.isFocused() || fab.isHovered()) {
                    fab.setTranslationZ(b_4);
                    return;
                }
            } else {
                // A disabled button gets no elevation, and the line below also gives it no
                // translationZ.
                fab.setElevation(0.0F);
            }

            fab.setTranslationZ(0.0F);
        }
    }

    // Rebuilds the state list animator for the given elevation values
    @Override
    public final void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        FloatingActionButton fab = this.a_16;

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 21) {
            fab.refreshDrawableState();
        } else {
            // This is an identity check against defaultStateListAnimator, which starts as null, so
            // a button whose animator is still null also gets one built.
            if (fab.getStateListAnimator() == defaultStateListAnimator) {
                StateListAnimator animator = new StateListAnimator();

                // Entries are added in priority order, and StateListAnimator uses the first entry
                // whose state set matches, so the a_4 entry wins over every later one.
                AnimatorSet pressedAnim = createShadowAnimator(elevation, pressedTranslationZ);
                animator.addState(a_4, pressedAnim);

                AnimatorSet focusedAnim = createShadowAnimator(elevation, hoveredFocusedTranslationZ);
                animator.addState(b, focusedAnim);

                AnimatorSet hoveredAnim = createShadowAnimator(elevation, hoveredFocusedTranslationZ);
                animator.addState(c_4, hoveredAnim);

                AnimatorSet enabledAnim = createShadowAnimator(elevation, hoveredFocusedTranslationZ);
                animator.addState(d_4, enabledAnim);

                AnimatorSet idleAnim = new AnimatorSet();
                List<Animator> animators = new ArrayList<>();

                animators.add(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0L));

                // On API 22 to 24, the idle entry first animates translationZ to its current value
                // for 100 ms before dropping it to 0.
                if (sdkInt >= 22 && sdkInt <= 24) {
                    animators.add(
                            ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, fab.getTranslationZ()).setDuration(100L)
                    );
                }

                animators.add(
                        ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0.0F).setDuration(100L)
                );

                // Played in sequence: elevation is set at once, then the translationZ steps
                // follow.
                idleAnim.playSequentially(animators.toArray(new Animator[0]));
                idleAnim.setInterpolator(a);
                animator.addState(e_3, idleAnim);

                // The last entry zeroes both elevation and translationZ.
                AnimatorSet disabledAnim = createShadowAnimator(0.0F, 0.0F);
                animator.addState(f_3, disabledAnim);

                defaultStateListAnimator = animator;
                fab.setStateListAnimator(animator);
            }
        }

        if (shouldDisableShadow()) {
            n();
            throw null;
        }
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m() {
    }

    public final AnimatorSet createShadowAnimator(float elevation, float hoveredFocusedTranslationZ) {
        AnimatorSet set = new AnimatorSet();
        // Elevation jumps at once (0 ms) while translationZ animates over 100 ms; both start
        // together.
        set.play(ObjectAnimator.ofFloat(this.a_16, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.a_16, View.TRANSLATION_Z, hoveredFocusedTranslationZ).setDuration(100L));
        set.setInterpolator(a);
        return set;
    }

    public final boolean shouldDisableShadow() {
        return ((FloatingActionButton.b) a_17).this$0.a_6 || (a_12 && (a_16.getSizeDimension() < 0));
    }
}
