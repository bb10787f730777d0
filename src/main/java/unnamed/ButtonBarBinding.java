/*
 * Adds no behaviour. It hands the root layout and both buttons to ButtonsBinding under another
 * type name.
 */
package unnamed;

import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * The button bar binding as LogSourceDialog creates it; FilterDialogViews keeps it as its
 * ButtonsBinding.
 */
public final class ButtonBarBinding extends ButtonsBinding {
    public ButtonBarBinding(RelativeLayout root, Button cancelButton, Button okButton) {
        super(root, cancelButton, okButton);
    }
}
