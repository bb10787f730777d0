/*
 * Handles the save button of a rename dialog. It validates the typed name, stores the filter under
 * it and drops the old name. If the default-filter preference pointed at the old name, it moves
 * that preference to the new one. It then tells the owner's callback and closes the dialog. An
 * invalid or already-used name leaves the dialog open with an error on the input. The pair holds
 * the old name first and the LogFilter second.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pridatia.logcat.reader.R;

public final class FilterSaveClickListener implements View.OnClickListener {
	public final EditText nameInput;
	public final AlertDialog dialog;
	public final Pair filterPair;
	public final RenameFilterHolder owner;

	public FilterSaveClickListener(Pair pair, EditText editText, AlertDialog alertDialog, RenameFilterHolder renameFilterHolder) {
		this.nameInput = editText;
		this.dialog = alertDialog;
		this.filterPair = pair;
		this.owner = renameFilterHolder;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View v) {
		StringDecoder.decode(-243868224396661L);
		StringDecoder.decode(-243885404265845L);
		StringDecoder.decode(-243936943873397L);
		StringDecoder.decode(-243893994200437L);
		String newName = nameInput.getText().toString();
		FilterStore.Companion companion = FilterStore.instance;
		companion.getClass();
		// A name that isValidKey rejects stops here, before any change to the store.
		boolean isValidKey = FilterStore.isValidKey(newName);
		AlertDialog alertDialog = dialog;
		if (!isValidKey) {
			nameInput.setError(alertDialog.getContext().getString(R.string.invalid_filter_name));
			return;
		}
		Object second = filterPair.second;
		StringDecoder.decode(-243915469036917L);
		// A false result from addFilter is reported as a name already in use; because the add runs
		// before the remove, a failed add leaves the old entry untouched.
		if (FilterStore.addFilter((LogFilter) second, newName)) {
			Object first = filterPair.first;
			StringDecoder.decode(-244022843219317L);
			FilterStore.removeFilter((String) first);
			FilterPreferences filterPreferences = FilterPreferences.instance;
			Object first1 = filterPair.first;
			StringDecoder.decode(-243979893546357L);
			String previousName = (String) first1;
			filterPreferences.getClass();
			StringDecoder.decode(-266137629826421L);
			StringDecoder.decode(-266103270088053L);
			SharedPreferences sharedPreferences = FilterPreferences.preferences;
			// Reading through getAll means a non-String value under the key counts as no match, so
			// getString's type check cannot throw here.
			Object current = sharedPreferences.getAll().get(FilterPreferences.defaultFilterKey);
			// Only a default equal to the old name is rewritten; for example, a default of
			// "errors" renamed to "crash" becomes "crash", and any other default stays.
			if (ObjectUtils.areEqual(current instanceof String ? (String) current : null, previousName)) {
				sharedPreferences.edit().putString(FilterPreferences.defaultFilterKey, newName).apply();
			}
			Object first2 = filterPair.first;
			StringDecoder.decode(-244074382826869L);
			String oldName = (String) first2;
			Object second1 = filterPair.second;
			StringDecoder.decode(-244031433153909L);
			// The callback runs after the store and preference updates, so it sees the renamed
			// state, and the dialog is dismissed last.
			this.owner.callback.renameFilter(oldName, newName, (LogFilter) second1);
			alertDialog.dismiss();
			return;
		}
		nameInput.setError(alertDialog.getContext().getString(R.string.filter_name_used));
	}
}
