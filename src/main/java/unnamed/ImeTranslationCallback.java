/*
 * Moves a view vertically in step with the on-screen keyboard's inset animation. On each progress
 * frame it takes the first running animation whose type mask has the keyboard bit and sets the
 * view's translation to Interpolators.lerp of that animation's interpolated fraction,
 * endTranslationY and 0.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ImeTranslationCallback extends InsetsAnimation.InsetsAnimationCallback {
    public final int[] location;
    public int startTranslationY;
    public int endTranslationY;
    public final View view;

    public ImeTranslationCallback(View view) {
        this.view = view;
        int[] coordinates = new int[2];
        this.location = coordinates;
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insets, List<InsetsAnimation> runningAnimations) {
        for (InsetsAnimation insetsAnimation : runningAnimations) {
            // Only the IME animation (type mask 8) moves the view
            if ((insetsAnimation.impl.getTypeMask() & 8) != 0) {
                this.view.setTranslationY(Interpolators.lerp(insetsAnimation.impl.getInterpolatedFraction(), this.endTranslationY, 0));
                break;
            }
        }
        // The insets are returned unchanged, so the callback only moves the view.
        return insets;
    }
}
