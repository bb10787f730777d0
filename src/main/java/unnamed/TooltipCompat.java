/*
 * Sets or clears a view's tooltip. From API 26 the platform helper does it. Below that, a
 * TooltipHelper is built for non-empty text, while empty text removes the view's long-click and
 * hover handling.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class TooltipCompat {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26TooltipHelper.setTooltipText(view, tooltipText);
        } else {
            TooltipHelper current = TooltipHelper.active;
            if (current != null && current.view == view) {
                // A tooltip already showing for this view is cleared first, for both setting and
                // clearing.
                TooltipHelper.setCurrent(null);
            }
            if (TextUtils.isEmpty(tooltipText)) {
                TooltipHelper tooltipHelper = TooltipHelper.pending;
                if (tooltipHelper != null && tooltipHelper.view == view) {
                    tooltipHelper.hide();
                }
                // This also drops any long-click listener the view had for other purposes.
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                new TooltipHelper(view, tooltipText);
            }
        }
    }

    public static final class Api26TooltipHelper {
        public static void setTooltipText(View view, CharSequence tooltipText) {
            ViewTooltipHelper.setTooltipText(view, tooltipText);
        }
    }
}
