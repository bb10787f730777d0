/*
 * Runnable that stores a controller and two views at construction and, when run, passes the
 * controller's a_10 field with both views to the static AlertController.b.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Captures the controller and two views so AlertController.b can be run later with them.
 */
public final class ScrollIndicatorUpdater implements Runnable {
    public final AlertController a;
    public final View a_4;
    public final View b;

    public ScrollIndicatorUpdater(AlertController controller, View view, View contentView) {
        this.a = controller;
        this.a_4 = view;
        this.b = contentView;
    }

    @Override
    public final void run() {
        // a_10 is read when the task runs, not when it is built, so a later change to that field
        // is seen.
        AlertController.b(a.a_10, a_4, b);
    }
}
