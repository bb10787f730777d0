/*
 * Click listener for one saved-filter row. kind chooses the action, and the row's whole
 * name-and-filter pair goes to the LoadFilterDialog.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

/**
 * A click on a row of the saved-filter list, chosen by kind: 0 picks the row's filter, 1 deletes it.
 */
public final class FilterRowListener implements View.OnClickListener {
    public final int kind;
    public final LoadFilterDialog dialog;
    public final Pair<String, LogFilter> filter;

    public FilterRowListener(int kind, LoadFilterDialog dialog, Pair<String, LogFilter> filter) {
        this.kind = kind;
        this.dialog = dialog;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            dialog.pick(filter);
        } else {
            dialog.deleteFilter(filter);
        }
    }
}
