/*
 * Static pass-throughs to android.view.Gravity that place a rectangle of a given size, or a
 * display area, inside a container according to gravity and layout direction, writing the result
 * into the caller's output Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityHelper {
    public static void applyDisplayGravity(int gravity, Rect display, Rect inoutObj, int layoutDirection) {
        Gravity.applyDisplay(gravity, display, inoutObj, layoutDirection);
    }

    public static void applyGravity(int gravity, int width, int height, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, width, height, container, xAdj, yAdj, outRect, layoutDirection);
    }

    public static void applyGravityRect(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
    }
}
