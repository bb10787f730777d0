/*
 * Holds the paints, path and color values for drawing a shadow, plus static color and
 * stop-position arrays of matching lengths. The constructor derives the colors through
 * setBaseColor before it configures the fill and edge paints.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
   public static final int[] COLOR_ARRAY = new int[3];
   public static final float[] POINT_ARRAY = new float[]{0.0F, 0.5F, 1.0F};
   public static final int[] COLOR_ARRAY_2 = new int[4];
   public static final float[] POINT_ARRAY_2 = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public int startAlpha;
   public int midAlpha;
   public int endAlpha;
   public final Path shadowPath = new Path();
   public final Paint clearPaint = new Paint();
   public final Paint shadowPaint = new Paint();
   public final Paint fillPaint;
   public final Paint edgePaint;

   public final void setBaseColor(int color) {
      // Each call derives all three values from one base color at alpha levels 68, 20 and 0, and
      // gives shadowPaint the 68 one.
      this.startAlpha = ColorTools.withAlpha(color, 68);
      this.midAlpha = ColorTools.withAlpha(color, 20);
      this.endAlpha = ColorTools.withAlpha(color, 0);
      this.shadowPaint.setColor(this.startAlpha);
   }

   public ShadowPainter() {
      setBaseColor(-16777216);
      this.clearPaint.setColor(0);
      this.fillPaint = new Paint(4);
      this.fillPaint.setStyle(Paint.Style.FILL);
      // Copied after the style is set, so edgePaint starts with fillPaint's flags and fill style.
      this.edgePaint = new Paint(this.fillPaint);
   }
}
