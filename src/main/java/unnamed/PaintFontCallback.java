/*
 * Wraps another font callback so that a retrieved typeface is first applied to the given TextPaint
 * through the applier and then passed on to the delegate. Failure reasons are forwarded unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends FontCallback {
    public final TextPaintApplier applier;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;


    public PaintFontCallback(TextPaintApplier applier, Context context, TextPaint paint, FontCallback delegate) {
        this.applier = applier;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        this.delegate.onFontRequestFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        // Applying first means the delegate is called with the paint already updated.
        this.applier.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fromCache);
    }
}
