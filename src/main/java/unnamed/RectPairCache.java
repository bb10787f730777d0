/*
 * Holds a per-thread slot for a pair of Rects, plus a nested helper that forwards glyph checks to
 * PaintHelper.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public final class RectPairCache {
    public static final ThreadLocal<RectPair<Rect, Rect>> rectPairCache = new ThreadLocal<>();

    public static final class PaintCompat {

        public static boolean hasGlyph(Paint paint, String str) {
            return PaintHelper.hasGlyph(paint, str);
        }
    }
}
