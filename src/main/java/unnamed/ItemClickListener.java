/*
 * Handles a pick in a log source dialog dropdown: it stores the matching entry of the dialog's
 * logSources and moves focus off the dialog's package field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item pick in a dropdown of the log source dialog, chosen by kind. Kind 1: the update mode
 * field, whose items are the dialog's logSources; the picked mode becomes logSource.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final LogSourceDialog dialog;
    public final int kind;

    public ItemClickListener(LogSourceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes logSources directly, so the dropdown's items must be in the same order
        // as that array and no more numerous.
        dialog.logSource = dialog.logSources[position];
        dialog.binding.packageInput.clearFocus();
    }
}
