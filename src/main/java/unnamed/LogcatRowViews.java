/*
 * Groups the six views of one row, an image, a linear container, three text views and a divider,
 * so they are found once and then reached through final fields; the constructor stores each
 * argument unchanged, nulls included.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LogcatRowViews {
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView summaryView;
    public final TextView detailView;
    public final View divider;

    public LogcatRowViews(ImageView icon, LinearLayout container, TextView titleView, TextView summaryView, TextView detailView, View divider) {
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.detailView = detailView;
        this.divider = divider;
    }
}
