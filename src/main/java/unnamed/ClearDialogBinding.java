/*
 * Holds the views of the clear dialog's layout as fields, so the dialog reaches its buttons and
 * its buffer-row container without further lookups. Every view comes from the caller.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * The views of dialog_clear_logcat: the root, the two buttons, their bar and the list the buffer
 * rows go into.
 */
public final class ClearDialogBinding {
    public final ScrollView root;
    public final Button cancelButton;
    public final Button clearButton;
    public final RelativeLayout buttonLayout;
    public final LinearLayout ltMain;

    public ClearDialogBinding(ScrollView root, Button cancelButton, Button clearButton,
                              RelativeLayout buttonLayout, LinearLayout ltMain) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.buttonLayout = buttonLayout;
        this.ltMain = ltMain;
    }
}
