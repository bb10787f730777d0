/*
 * Runnable whose taskId chooses the work. Zero writes the app profile through
 * ProfileInstaller.writeProfile. Any other value shows a restart-required dialog built from string
 * resources, with a RestartListener attached as its dismiss listener.
 */
package unnamed;

import android.content.Context;

import com.pridatia.logcat.reader.R;

public final class StartupTask implements Runnable {
    public final int taskId;
    public final Context context;

    public StartupTask(Context context, int taskId) {
        super();
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        int n = this.taskId;
        Context context = this.context;

        switch (n) {
            case 0:
                androidx.profileinstaller.ProfileInstaller.writeProfile(context);
                break;
            default:
                RestartListener listener = new RestartListener();
                AlertDialogBuilder b = new AlertDialogBuilder(context);
                b.setTitle(R.string.restart_req_t);
                b.setMessage(R.string.restart_req_d);
                // The OK button has no click listener, so pressing it only closes the dialog and
                // any reaction is left to the dismiss listener.
                b.setPositiveButton(android.R.string.ok,  null);
                // dismiss listener set directly on the builder's dialog parameters
                b.setOnDismissListener(listener);
                b.show();
                break;
        }
    }
}
