/*
 * Click handler for the tutorial screen's helper buttons, each instance tied to one activity and
 * one action code fixed at construction. Action 0 starts the system developer-options screen and
 * sets the activity's keepAlive flag only when that start did not throw. Every other action code
 * builds the ADB command from a string resource and this app's package name, puts it on the
 * clipboard and shows a confirmation toast through ToastHolder.show.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.TutActivity;


/**
 * The tutorial's helper buttons: action 0 opens the developer options, action 1 copies the ADB
 * command that grants the log permission to this app.
 */
public final class TutLinkListener implements View.OnClickListener {
    public final TutActivity activity;
    public final int action;

    public TutLinkListener(TutActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            try {
                activity.startActivity(intent);
            } catch (Throwable e) {
                showToast(R.string.failed_to_open_general);
                return;
            }
            // The settings screen is another app: the tutorial must survive its own onStop.
            activity.keepAlive = true;
        } else {
            // Every action code other than 0 reaches this branch, not only 1.
            String command = activity.getString(R.string.tut_adb_command, activity.getPackageName());
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The same string serves as both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(command, command));
            showToast(R.string.copied);
        }
    }

    private void showToast(int textId) {
        ToastHolder.show(Toast.makeText(activity, activity.getText(textId), Toast.LENGTH_LONG));
    }
}
