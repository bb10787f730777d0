/*
 * Uses only the dialog's own context, so it needs no activity reference.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

/**
 * Restarts the app when the restart-required dialog goes away: the launcher screen is started in a
 * new task and the current process ends.
 */
public final class RestartListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Context context = ((Dialog) dialog).getContext();
        // getLaunchIntentForPackage can return null; the process then just ends and nothing is
        // relaunched.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // CLEAR_TASK with NEW_TASK removes the activities already in the task before the
            // launcher screen starts.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
        }
        // The process is killed right after startActivity returns.
        Process.killProcess(Process.myPid());
    }
}
