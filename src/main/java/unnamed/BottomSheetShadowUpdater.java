/*
 * Feeds a ValueAnimator's float progress into the ShadowDrawable held in the BottomSheetBehavior's
 * a_15 field, so the shadow's interpolation follows the animation frame by frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShadowUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final BottomSheetBehavior behavior;

	public BottomSheetShadowUpdater(BottomSheetBehavior bottomSheetBehavior) {
		this.behavior = bottomSheetBehavior;
	}

	@Override // android.animation.ValueAnimator.AnimatorUpdateListener
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The animator must produce Float values, or this cast fails.
		float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
		ShadowDrawable shadowDrawable = this.behavior.a_15;
		if (shadowDrawable != null) {
			ShadowDrawable.ShadowState shadowState = shadowDrawable.state;
			// An unchanged value skips both the dirty flag and invalidateSelf, so repeated frames
			// with the same value request no redraw.
			if (shadowState.interpolation != floatValue) {
				shadowState.interpolation = floatValue;
				shadowDrawable.dirty = true;
				shadowDrawable.invalidateSelf();
			}
		}
	}
}
