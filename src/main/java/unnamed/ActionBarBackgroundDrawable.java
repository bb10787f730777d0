/*
 * Paints an ActionBarContainer's background from drawables the container owns, reading them at
 * every draw so a change there shows at the next redraw. b_6 selects between two paths: when set,
 * only c_4 is drawn and gives the outline. Otherwise a_6 is drawn and outlined, with b_4 drawn
 * over it when c is set. The drawable keeps no state of its own, so alpha and colour filters have
 * nowhere to go.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * Background drawable for an ActionBarContainer. It draws either the stacked drawable alone or the
 * base drawable plus an overlay.
 */
public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer a;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBar) {
        this.a = actionBar;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBar = this.a;

        if (actionBar.b_6) {
            Drawable stacked = actionBar.c_4;
            if (stacked != null) {
                stacked.draw(canvas);
            }
        } else {
            Drawable bg = actionBar.a_6;
            if (bg != null) {
                // a_6 is drawn before the overlay so the overlay paints on top of it.
                bg.draw(canvas);
            }

            Drawable overlay = actionBar.b_4;
            // The overlay is drawn only when it exists and the container's c flag is set.
            if (overlay != null && actionBar.c) {
                overlay.draw(canvas);
            }
        }
    }

    /**
     * 0 is PixelFormat.UNKNOWN, so no opacity is promised whatever backgrounds are present.
     */
    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBar = this.a;
        Drawable bg;

        // In stacked mode there is no outline unless c_4 is set. Otherwise there is no outline
        // unless a_6 is set.
        if (actionBar.b_6) {
            if (actionBar.c_4 == null) {
                return;
            }

            bg = actionBar.c_4;
        } else {
            bg = actionBar.a_6;
            if (bg == null) {
                return;
            }
        }

        // The overlay never shapes the outline; only the drawable painted first does.
        bg.getOutline(outline);
    }

    /**
     * Alpha and color filter are not applied to the wrapped drawables.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
