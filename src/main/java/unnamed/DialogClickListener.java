/*
 * Handles a button press in a dialog shown by MainFragment. It branches on the code given at
 * construction: code 0 starts an activity for a result, and any other code records the decline and
 * moves on to the changelog check.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pridatia.logcat.reader.ui.main.MainFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final int requestCode;
	public final MainFragment fragment;

	public DialogClickListener(MainFragment fragment, int requestCode) {
		this.requestCode = requestCode;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		switch (this.requestCode) {
			case 0:
				Intent intent = new Intent(StringDecoder.decode(-172661961596277L));
				// The launched activity's result comes back to the fragment under request code 5.
				fragment.startActivityForResult(intent, 5);
				break;
			default:
				SharedPreferences preferences = this.fragment.prefs;
				// Any other requestCode stores the log permission as declined before the changelog check.
				preferences.edit().putBoolean(PreferenceKeys.LOG_PERMISSION_DECLINED.key, true).apply();
				this.fragment.showChangelogIfUpdated();
		}
	}
}
