/*
 * Builds and maintains the layered background of a MaterialButton. updateInternalBackground
 * creates fresh drawables from the current fields: a tinted and stroked background layer, a
 * transparent surface layer whose stroke is the surface color or transparent, and a mask. It wraps
 * them either in a RippleDrawable or in a plain three-layer LayerDrawable, and stores the top
 * drawable in layerDrawable. The getter methods dig the individual layers back out of that
 * structure by index. The update methods either rebuild everything or push new shape and stroke
 * values into the existing layers.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.pridatia.logcat.reader.R;
import com.google.android.material.button.MaterialButton;

public final class MaterialButtonHelper {

  public static final boolean useRippleDrawable = true;
  /**
   * True up to and including API 22; on these versions a shape change rebuilds the whole
   * background instead of updating layers in place.
   */
  public static final boolean isLegacyApi = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;

  public final MaterialButton button;

  public ShapeAppearanceModel shapeAppearance;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int strokeWidth;
  public int cornerRadius;
  public int elevation;
  public ColorStateList rippleColor;
  public ColorStateList strokeColor;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode backgroundTintMode;
  public boolean fillWithSurfaceColor = false;
  public boolean checked;
  public boolean backgroundSuppressed = false;
  public boolean rippleEnabled = false;
  public boolean drawableEnabled = true;

  public LayerDrawable layerDrawable;
  public Drawable maskDrawable;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearance = shapeAppearanceModel;
  }

  /**
   * In ripple mode layerDrawable is the RippleDrawable, with content at index 0 and mask at index
   * 1, so this returns maskDrawable. In the three-layer mode index 2 is the MaskDrawable. It
   * returns null before the first build.
   */
  public final ShapeAppearanceTarget getSurfaceLayer() {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      // the mask is the last layer: index 2 when present, otherwise index 1
      return (ShapeAppearanceTarget)
          (layerDrawable.getNumberOfLayers() > 2
              ? layerDrawable.getDrawable(2)
              : layerDrawable.getDrawable(1));
    }

    return null;
  }

  /**
   * In ripple mode the inner pair is reached through layer 0, the InsetDrawable, and its
   * LayerDrawable. True selects index 0 (the surface layer) and false selects index 1 (the
   * background layer). The same indices apply directly in the three-layer mode.
   */
  public final MaterialShapeDrawable getShapeLayer(boolean surfaceLayer) {
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 0
        ? (MaterialShapeDrawable)
                (useRippleDrawable
                        ? (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()
                        : layerDrawable)
                    .getDrawable(!surfaceLayer ? 1 : 0)
        : null;
  }

  public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    // A rebuild replaces the view background, which can change its padding, so the padding is
    // captured first and restored afterwards.
    if (isLegacyApi && !backgroundSuppressed) {
      int startPadding = ViewCompat.helper.getPaddingStart(button);
      int topPadding = button.getPaddingTop();
      int endPadding = ViewCompat.helper.getPaddingEnd(button);
      int bottomPadding = button.getPaddingBottom();

      updateInternalBackground();
      ViewCompat.helper.setPaddingRelative(button, startPadding, topPadding, endPadding, bottomPadding);
    } else {
      // Each getter is called twice; both calls read the same current layerDrawable, so they
      // return the same layer.
      if (getShapeLayer(false) != null){
        getShapeLayer(false).setShapeAppearanceModel(shapeAppearance);
      }
      if (getShapeLayer(true) != null){
        getShapeLayer(true).setShapeAppearanceModel(shapeAppearance);
      }
      if (getSurfaceLayer() != null) getSurfaceLayer().setShapeAppearanceModel(shapeAppearance);
    }
  }

  /**
   * Padding moves by the change in inset, so the content stays put relative to the visible shape.
   * For example, top padding 10 with old insetTop 4 and new top 6 gives 10 + 6 - 4 = 12.
   */
  public final void updateInsets(int top, int bottom) {
    int startPadding = ViewCompat.helper.getPaddingStart(button);
    int topPadding = button.getPaddingTop();
    int endPadding = ViewCompat.helper.getPaddingEnd(button);
    int bottomPadding = button.getPaddingBottom();
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;

    insetBottom = bottom;
    insetTop = top;
    if (!backgroundSuppressed) {
      // When the background is suppressed only the fields and padding change; the new insets take
      // effect at the next rebuild.
      updateInternalBackground();
    }
    ViewCompat.helper.setPaddingRelative(
        button, startPadding, topPadding + top - oldInsetTop, endPadding, bottomPadding + bottom - oldInsetBottom);
  }

  public final void updateInternalBackground() {
    MaterialShapeDrawable backgroundLayer = new MaterialShapeDrawable(shapeAppearance);
    backgroundLayer.initializeElevationOverlay(button.getContext());
    TintCompat.Impl.setTintList(backgroundLayer, backgroundTint);
    if (backgroundTintMode != null) {
      TintCompat.Impl.setTintMode(backgroundLayer, backgroundTintMode);
    }
    // stroke width and color of the background layer
    backgroundLayer.shapeState.strokeWidth = strokeWidth;
    backgroundLayer.invalidateSelf();
    MaterialShapeDrawable.ShapeState backgroundState = backgroundLayer.shapeState;
    // Stroke lists are compared by reference, so onStateChange runs only when a different
    // ColorStateList object is assigned.
    if (backgroundState.strokeColor != strokeColor) {
      backgroundState.strokeColor = strokeColor;
      backgroundLayer.onStateChange(backgroundLayer.getState());
    }

    MaterialShapeDrawable surfaceLayer = new MaterialShapeDrawable(shapeAppearance);
    surfaceLayer.setTint(Color.TRANSPARENT);
    int surfaceStrokeColor =
        fillWithSurfaceColor ? ViewUtils.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
    surfaceLayer.shapeState.strokeWidth = strokeWidth;
    surfaceLayer.invalidateSelf();
    ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceStrokeColor);
    MaterialShapeDrawable.ShapeState surfaceState = surfaceLayer.shapeState;
    if (surfaceState.strokeColor != surfaceStroke) {
      surfaceState.strokeColor = surfaceStroke;
      surfaceLayer.onStateChange(surfaceLayer.getState());
    }

    Drawable innerLayers;
    if (useRippleDrawable) {

      maskDrawable = new MaterialShapeDrawable(shapeAppearance);

      // The mask is filled opaque white so the ripple is clipped to the button's shape.
      TintCompat.Impl.setTint(maskDrawable, Color.WHITE);

      RippleDrawable rippleDrawable =
          new RippleDrawable(
              ColorStateListUtils.sanitizeRippleColor(rippleColor),
              new InsetDrawable(new LayerDrawable(new Drawable[] { surfaceLayer, backgroundLayer }), insetLeft, insetTop, insetRight, insetBottom),
              maskDrawable);

      innerLayers = layerDrawable = rippleDrawable;
    } else {
      MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
      // Without a RippleDrawable, the press feedback is this mask tinted with the ripple color and
      // drawn as a third layer on top.
      maskDrawable = new MaskDrawable(new MaskDrawable.Builder(shapeDrawable));

      TintCompat.Impl.setTintList(maskDrawable, ColorStateListUtils.sanitizeRippleColor(rippleColor));

      layerDrawable = new LayerDrawable(new Drawable[] { surfaceLayer, backgroundLayer, maskDrawable });
      innerLayers = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    button.setInternalBackground(innerLayers);

    // This must run after layerDrawable is assigned above, since getShapeLayer reads it; elevation
    // and the current drawable state go to the background layer only.
    MaterialShapeDrawable materialShapeDrawable =
        getShapeLayer( false);

    if (materialShapeDrawable != null) {
      materialShapeDrawable.setElevation(elevation);

      materialShapeDrawable.setState(button.getDrawableState());
    }
  }

  /**
   * Reapplies the stroke width and colors to the existing layers without rebuilding them. The
   * surface layer is updated only when a background layer exists, and nothing happens before the
   * first build.
   */
  public final void updateTintColors() {
    MaterialShapeDrawable shapeDrawable = getShapeLayer( false);
    MaterialShapeDrawable surfaceDrawable = getShapeLayer( true);
    if (shapeDrawable != null) {
      shapeDrawable.shapeState.strokeWidth = strokeWidth;
      shapeDrawable.invalidateSelf();
      MaterialShapeDrawable.ShapeState shapeState = shapeDrawable.shapeState;
      if (shapeState.strokeColor != strokeColor) {
        shapeState.strokeColor = strokeColor;
        shapeDrawable.onStateChange(shapeDrawable.getState());
      }

      if (surfaceDrawable != null) {
        int surfaceStrokeColor =
            fillWithSurfaceColor ? ViewUtils.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        surfaceDrawable.shapeState.strokeWidth = strokeWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceStrokeColor);
        MaterialShapeDrawable.ShapeState surfaceState = surfaceDrawable.shapeState;
        if (surfaceState.strokeColor != surfaceStroke) {
          surfaceState.strokeColor = surfaceStroke;
          surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
      }
    }
  }
}
