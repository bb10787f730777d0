/*
 * Presents another Drawable as its own. Drawing, sizing, state, level, bounds, alpha, filter and
 * tint calls are passed to the wrapped delegate. The delegate's redraw and scheduling requests
 * come back through the Drawable.Callback methods and are re-issued as the wrapper's own, so
 * whatever holds the wrapper sees them. Tint, hotspot and auto-mirroring calls go through
 * DrawableHelper's compat helpers rather than straight to the delegate. The constructor must
 * receive a non-null drawable, because the direct forwarding methods dereference the delegate
 * without checking it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Set once by the constructor; every direct forwarding method below reads it without a null
     * check.
     */
    public Drawable delegate;

    /**
     * Ignores which drawable asked and invalidates the wrapper itself, which reaches the wrapper's
     * own callback. This only happens because the constructor made the wrapper the delegate's
     * callback.
     */
    @Override
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    @Override
    public final boolean isAutoMirrored() {
        return DrawableHelper.MirrorCompat.isAutoMirrored(this.delegate);
    }

    @Override
    public final boolean isStateful() {
        return this.delegate.isStateful();
    }

    @Override
    public final void jumpToCurrentState() {
        this.delegate.jumpToCurrentState();
    }

    /**
     * Animation frames scheduled by the delegate are re-posted under the wrapper, so the wrapper's
     * own callback runs them at the requested time.
     */
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        scheduleSelf(runnable, when);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.delegate.setAlpha(alpha);
    }

    @Override
    public final void setAutoMirrored(boolean mirrored) {
        DrawableHelper.MirrorCompat.setAutoMirrored(this.delegate, mirrored);
    }

    @Override
    public final void setChangingConfigurations(int configs) {
        this.delegate.setChangingConfigurations(configs);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.delegate.setColorFilter(colorFilter);
    }

    @Override
    public final void setDither(boolean dither) {
        this.delegate.setDither(dither);
    }

    @Override
    public final void setFilterBitmap(boolean filter) {
        this.delegate.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableHelper.TintCompat.setHotspot(this.delegate, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableHelper.TintCompat.setHotspotBounds(this.delegate, left, top, right, bottom);
    }

    /**
     * State is kept only in the delegate: the wrapper's own stored state is not updated here, and
     * getState reads the delegate's array back. The return value tells the framework whether the
     * delegate's look changed.
     */
    @Override
    public boolean setState(int[] stateSet) {
        return this.delegate.setState(stateSet);
    }

    @Override
    public final void setTint(int tintColor) {
        DrawableHelper.TintCompat.setTint(this.delegate, tintColor);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        DrawableHelper.TintCompat.setTintList(this.delegate, colorStateList);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        DrawableHelper.TintCompat.setTintMode(this.delegate, mode);
    }

    /**
     * The non-short-circuit | makes sure the delegate is updated even when super already reports a
     * change. The result is true if either side changed; for example, super true and delegate
     * false gives true, and the delegate still received the call.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) | this.delegate.setVisible(visible, restart);
    }

    /**
     * Counterpart of scheduleDrawable: cancels the runnable under the wrapper's own callback.
     */
    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    /**
     * Registers this wrapper as the drawable's callback, which the Drawable.Callback methods above
     * depend on to forward redraws and scheduling.
     */
    public DrawableWrapper(Drawable drawable) {
        Drawable previous = this.delegate;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.delegate = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        this.delegate.draw(canvas);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable getCurrent() {
        return this.delegate.getCurrent();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.delegate.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.delegate.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.delegate.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.delegate.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        return this.delegate.getOpacity();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return this.delegate.getPadding(rect);
    }

    @Override
    public final int[] getState() {
        return this.delegate.getState();
    }

    @Override
    public final Region getTransparentRegion() {
        return this.delegate.getTransparentRegion();
    }

    /**
     * Drawable.setLevel calls this hook after storing the wrapper's level. Passing the level on
     * and returning the delegate's answer makes the framework invalidate only when the delegate
     * actually changed.
     */
    @Override
    public final boolean onLevelChange(int level) {
        return this.delegate.setLevel(level);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Called when the wrapper's bounds are set. Copying the rect keeps the delegate drawing in
        // the same area, since draw() just hands the canvas over.
        this.delegate.setBounds(rect);
    }
}
