/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute. It then
 * reapplies any android:theme or app theme from the view attributes on top of that overlay, so an
 * explicit theme still wins.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pridatia.logcat.reader.R;

public final class ThemeOverlays {
  public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

  public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int overlayId;
    TypedArray obtainedStyledAttributes = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    overlayId = obtainedStyledAttributes.getResourceId(0, 0);
    obtainedStyledAttributes.recycle();

    // No wrapping happens when no overlay is set or the context already carries this same overlay,
    // so repeated calls do not stack overlays.
    boolean themeOverlay = context instanceof _ThemeOverlayContext &&
        ((_ThemeOverlayContext) context).themeResId == overlayId;

    if (overlayId != 0 && !themeOverlay) {
      _ThemeOverlayContext contextWithMaterialOverlay = new _ThemeOverlayContext(context, overlayId);

      TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
      int androidThemeId = a.getResourceId(0, 0);
      int appcompatThemeId = a.getResourceId(1, 0);
      a.recycle();
      // android:theme takes precedence over the app theme attribute. applyStyle with force true
      // overrides values the overlay set.
      int finalThemeId = androidThemeId != 0 ? androidThemeId : appcompatThemeId;

      if (finalThemeId != 0) {
        contextWithMaterialOverlay.getTheme().applyStyle(finalThemeId, true);
      }

      return contextWithMaterialOverlay;
    } else {
      return context;
    }
  }
}
