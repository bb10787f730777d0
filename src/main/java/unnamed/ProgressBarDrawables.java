/*
 * Reads a ProgressBar's indeterminate and progress drawables from its attributes and rebuilds
 * bitmap-based ones as rounded, tiled shape drawables. convertDrawable walks wrapper and layer
 * drawables recursively. Layers tagged progress or secondaryProgress, and every animation frame,
 * get wrapped in a ClipDrawable so the ProgressBar's level can reveal them. Layer ids, plus
 * gravity, size and insets on API 23 and up, are copied to the rebuilt layers. The first bitmap
 * met is remembered in firstBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarDrawables {
    /**
     * Index 0 is the indeterminate drawable and 1 the progress drawable, matching the
     * getCachedDrawable calls below.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set only once, by the first BitmapDrawable converted. It stays null when no bitmap is found.
     */
    public Bitmap firstBitmap;
    public final ProgressBar progressBar;

    public ProgressBarDrawables(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        ProgressBar progressBar = this.progressBar;
        TypedArrayWrapper a = TypedArrayWrapper.obtain(progressBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr);
        Drawable cachedDrawable = a.getCachedDrawable(0);
        if (cachedDrawable != null) {
            // Each frame is converted with clipping and added to a new AnimationDrawable, which
            // keeps the original's one-shot flag and per-frame durations.
            if (cachedDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) cachedDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; i++) {
                    Drawable convertDrawable = convertDrawable(animationDrawable.getFrame(i), true);
                    // 10000 is the full Drawable level, so a clipped frame draws whole rather than
                    // empty.
                    convertDrawable.setLevel(10000);
                    animationDrawable2.addFrame(convertDrawable, animationDrawable.getDuration(i));
                }
                animationDrawable2.setLevel(10000);
                cachedDrawable = animationDrawable2;
            }
            // A non-animation drawable is set unconverted.
            progressBar.setIndeterminateDrawable(cachedDrawable);
        }
        Drawable cachedDrawable2 = a.getCachedDrawable(1);
        if (cachedDrawable2 != null) {
            // The top call passes clip false. Only progress layers inside a layer drawable end up
            // clipped.
            progressBar.setProgressDrawable(convertDrawable(cachedDrawable2, false));
        }
        // Recycled only after both drawables are read. Reading it afterwards is not allowed.
        a.recycle();
    }

    /**
     * Returns a rebuilt drawable for layer and bitmap drawables. Other types come back as the same
     * object, with wrappers changed in place.
     */
    public final Drawable convertDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrapperDrawable) {
            WrapperDrawable wrapperDrawable = (WrapperDrawable) drawable;
            Drawable wrapped = wrapperDrawable.getWrapped();
            if (wrapped != null) {
                // The wrapper keeps its identity and gets the converted inner drawable. The clip
                // flag passes through unchanged.
                wrapperDrawable.setWrapped(convertDrawable(wrapped, clip));
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] layers = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    // Each layer's clip flag is chosen from its own id, overriding the clip value
                    // passed in.
                    int id = layerDrawable.getId(i);
                    // only the progress layers get clipped
                    layers[i] = convertDrawable(layerDrawable.getDrawable(i),
                            id == android.R.id.progress || id == android.R.id.secondaryProgress);
                }
                LayerDrawable newLayerDrawable = new LayerDrawable(layers);
                for (int i = 0; i < numberOfLayers; i++) {
                    // Ids are copied so the ProgressBar can still find its progress layers by id.
                    newLayerDrawable.setId(i, layerDrawable.getId(i));
                    // The layer gravity, size and inset calls exist only from API 23. Below that
                    // the new layers keep defaults.
                    if (Build.VERSION.SDK_INT >= 23) {
                        LayerDrawableApi23.setLayerGravity(newLayerDrawable, i, LayerDrawableApi23.getLayerGravity(layerDrawable, i));
                        LayerDrawableApi23.setLayerWidth(newLayerDrawable, i, LayerDrawableApi23.getLayerWidth(layerDrawable, i));
                        LayerDrawableApi23.setLayerHeight(newLayerDrawable, i, LayerDrawableApi23.getLayerHeight(layerDrawable, i));
                        LayerDrawableApi23.setLayerInsetLeft(newLayerDrawable, i, LayerDrawableApi23.getLayerInsetLeft(layerDrawable, i));
                        LayerDrawableApi23.setLayerInsetRight(newLayerDrawable, i, LayerDrawableApi23.getLayerInsetRight(layerDrawable, i));
                        LayerDrawableApi23.setLayerInsetTop(newLayerDrawable, i, layerDrawable.getLayerInsetTop(i));
                        LayerDrawableApi23.setLayerInsetBottom(newLayerDrawable, i, LayerDrawableApi23.getLayerInsetBottom(layerDrawable, i));
                        LayerDrawableApi23.setLayerInsetStart(newLayerDrawable, i, layerDrawable.getLayerInsetStart(i));
                        newLayerDrawable.setLayerInsetEnd(i, LayerDrawableApi23.getLayerInsetEnd(layerDrawable, i));
                    }
                }
                return newLayerDrawable;
            }
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (firstBitmap == null) {
                    firstBitmap = bitmap;
                }
                // Eight values give x and y radii for the four corners, 5 px each.
                float[] radii = {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
                RoundRectShape shape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
                // REPEAT tiles the bitmap across the width, and CLAMP stretches its edge pixels to
                // the height.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(shader);
                // Keeps any tint the bitmap drawable had, through its color filter.
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // gravity left (3), horizontal clipping (1)
                return clip ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
            }
        }
        // Other drawable types, and wrappers after their inner drawable is replaced, are returned
        // as they are.
        return drawable;
    }
}
