/*
 * Holds a two-button bar's views so a dialog can reach Cancel and OK directly. It finds no views
 * itself; the caller passes them in.
 */
package unnamed;

import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * A dialog's bar of Cancel and OK buttons (the log source dialog's ltBtnLayout).
 */
public class ButtonsBinding {
    public final RelativeLayout root;
    public final Button cancelButton;
    public final Button okButton;

    public ButtonsBinding(RelativeLayout root, Button cancelButton, Button okButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }
}
