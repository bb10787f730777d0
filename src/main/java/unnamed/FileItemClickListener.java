/*
 * One listener class serves two dropdowns. The constructor used decides kind and fills only the
 * fields that kind reads, leaving the others null. Kind 0 needs dropdown and a MergeDialog. Kind 1
 * needs files and a LogSourceDialog, whose positions must line up with the dropdown's items. A
 * kind other than 0 is handled as 1, so the kind passed in must match the constructor used, or the
 * dialog cast in onItemClick throws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.dialogs.CustomAutoCompleteTV;

/**
 * Item pick in a dropdown, chosen by kind. 0 (MergeDialog): the picked merge mode of one filter
 * part is stored in the dialog's mode for the dropdown it was picked in. 1
 * (LogSourceDialog): the picked recent file becomes the selected file.
 */
public final class FileItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object dialog;
    public final CustomAutoCompleteTV dropdown;
    public final RecentFile[] files;

    public FileItemClickListener(MergeDialog dialog, CustomAutoCompleteTV dropdown, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.dropdown = dropdown;
        this.files = null;
    }

    public FileItemClickListener(RecentFile[] files, LogSourceDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.dropdown = null;
        this.files = files;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            MergeDialog mergeDialog = (MergeDialog) dialog;
            // The merge dropdowns list ErrorPolicy values, so the picked item is the mode itself.
            ErrorPolicy mode = (ErrorPolicy) parent.getItemAtPosition(position);
            // The dropdown's id names the filter part it chooses the mode of.
            int dropdownId = dropdown.getId();
            if (dropdownId == R.id.acAppFilter) {
                mergeDialog.appMode = mode;
            } else if (dropdownId == R.id.acLevelFilter) {
                mergeDialog.levelMode = mode;
            } else if (dropdownId == R.id.acLiveFilter) {
                mergeDialog.liveMode = mode;
            } else if (dropdownId == R.id.acPidFilter) {
                mergeDialog.pidMode = mode;
            } else if (dropdownId == R.id.acQuickFilter) {
                mergeDialog.quickMode = mode;
            } else if (dropdownId == R.id.acTidFilter) {
                mergeDialog.tidMode = mode;
            } else if (dropdownId == R.id.acTimeFilter) {
                // A dropdown whose id is not one of these seven changes no mode, but still loses
                // focus below.
                mergeDialog.timeMode = mode;
            }
            dropdown.clearFocus();
        } else {
            LogSourceDialog sourceDialog = (LogSourceDialog) dialog;
            // position indexes files directly, so files must hold the recent files in the order
            // the dropdown shows them; a shorter array throws.
            sourceDialog.selectedFile = files[position];
            sourceDialog.binding.tagInput.clearFocus();
        }
    }
}
