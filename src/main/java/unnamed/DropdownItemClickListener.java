/*
 * Routes a dropdown item click to one of three fragments, chosen by the type code given at
 * construction: a search filter screen, a copy menu dialog, or a log source dialog. In each branch
 * the clicked position indexes an array held by that fragment, the picked value is written into
 * the fragment's state or settings, dependent views are refreshed, and focus is cleared from the
 * related input field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.pridatia.logcat.reader.ui.dialogs.CustomAutoCompleteTV;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0 and 1 pick specific fragments, and every other value is
     * treated as the log source dialog.
     */
    public final int type;
    /**
     * Cast in onItemClick to the concrete fragment class matching type, so a mismatched pair
     * throws ClassCastException on the first click.
     */
    public final androidx.fragment.app.Fragment fragment;

    public DropdownItemClickListener(int type, androidx.fragment.app.Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        FragmentBinding fragmentBinding;
        switch (this.type) {
            case 0:
                SearchFilterFragment searchFilterFragment = (SearchFilterFragment) this.fragment;
                int defaultValue = SearchFilterFragment.DEFAULT_VALUE;
                Logger.log(-237395708681589L);
                ((SearchParameters) searchFilterFragment.getState()).filterMode = searchFilterFragment.filterModes[i];
                // Called only after the new mode is stored in the state.
                searchFilterFragment.updateVisibility();
                FragmentBinding searchBinding = searchFilterFragment.binding;
                if (searchBinding == null) {
                    Logger.log(-237365643910517L);
                    fragmentBinding = null;
                } else {
                    fragmentBinding = searchBinding;
                }
                ((CustomAutoCompleteTV) fragmentBinding.view).clearFocus();
                return;
            case 1:
                CopyMenuDialog copyMenuDialog = (CopyMenuDialog) this.fragment;
                int initialValue = CopyMenuDialog.INITIAL_VALUE;
                Logger.log(-189584132742517L);
                DateFormatOption dateFormatOption = copyMenuDialog.formats[i];
                // Stored before updateOutput runs below, so that call runs with the new format
                // already set.
                copyMenuDialog.settings.filter = dateFormatOption;
                CopyMenuBinding copyMenuBinding = copyMenuDialog.binding;
                if (copyMenuBinding == null) {
                    Logger.log(-189554067971445L);
                    copyMenuBinding = null;
                }
                copyMenuBinding.dateFormatField.clearFocus();
                copyMenuDialog.updateOutput();
                return;
            default:
                LogSourceDialog logSourceDialog = (LogSourceDialog) this.fragment;
                LogSourceDialog.Companion companion = LogSourceDialog.companion;
                Logger.log(-142884953333109L);
                ColumnItem columnItem = logSourceDialog.sourceTypes[i];
                ColumnItem currentSourceType = logSourceDialog.sourceType;
                if (currentSourceType == null) {
                    Logger.log(-208224290807157L);
                    currentSourceType = null;
                }
                // Only a different source type triggers updateUi; picking the current one again
                // just clears focus.
                if (currentSourceType != columnItem) {
                    logSourceDialog.sourceType = columnItem;
                    // requireContext throws IllegalStateException if the dialog is not attached to
                    // a context.
                    Context context = logSourceDialog.requireContext();
                    Logger.log(-208318780087669L);
                    logSourceDialog.updateUi(context);
                }
                FilterDialogViews filterDialogViews = logSourceDialog.binding;
                if (filterDialogViews == null) {
                    Logger.log(-142425391832437L);
                    filterDialogViews = null;
                }
                filterDialogViews.messageInput.clearFocus();
                return;
        }
    }
}
