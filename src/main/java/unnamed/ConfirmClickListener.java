/*
 * Handles the confirm button of two dialogs, choosing the action by kind and casting target to the
 * type that kind needs. Kind 0 starts a view intent for a link and marks the tutorial activity to
 * stay alive only when the start succeeds. Kind 1 clears the source dialog's kernel-log warning
 * flag before it replays that dialog's OK click.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.TutActivity;


/**
 * OK button of a confirmation dialog. Kind 0 (the tutorial's video hint, target TutActivity)
 * opens the tutorial video; kind 1 (the kernel log notice, target LogSourceDialog) confirms the
 * choice and runs the source dialog's OK again without the notice.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any kind other than 0 takes the dialog branch, so a kind and target that do not match
        // fail with a ClassCastException.
        if (kind == 0) {
            TutActivity activity = (TutActivity) target;
            // The same video link that the tutorial's share text names.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode(-110445065346421L)));
            // The start fails when no app can handle the link; the toast reports this, and the
            // early return leaves keepAlive unset.
            try {
                activity.startActivity(intent);
            } catch (Throwable e) {
                ToastHolder.show(Toast.makeText(activity, activity.getText(R.string.failed_to_open_link), Toast.LENGTH_LONG));
                return;
            }
            // The video opens in another app: the tutorial must survive its own onStop.
            activity.keepAlive = true;
        } else {
            LogSourceDialog dialog = (LogSourceDialog) target;
            // The flag is cleared first so that the replayed OK click does not raise the notice
            // again and loop back into this dialog.
            dialog.dmesgWarningEnabled = false;
            dialog.onClick((View) dialog.binding.toolbarButtons.okButton);
        }
    }
}
