/*
 * Dialog button handler that opens an app store details page for a fixed package id, with a
 * referrer query. It first targets the store app's package; if starting that fails, it retries
 * with no package so any handler of the link may open it, and if that also fails it shows a long
 * toast. Each failure is captured into an Outcome value rather than thrown, and both attempts add
 * a new-task flag when the context is not an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pridatia.logcat.reader.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class OpenPlayStoreListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;

    public OpenPlayStoreListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment dialog = this.fragment;
        Context context = dialog.getContext();
        // With no context, as when the fragment is detached, nothing is opened and no toast is
        // shown.
        if (context == null) {
            return;
        }
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("play.google.com").path("store/apps/details").appendQueryParameter("id", "com.pridatia.logcat.reader.ultra");
        builder.appendQueryParameter("referrer", "utm_source=source_f");
        Uri build = builder.build();
        Intent data = new Intent("android.intent.action.VIEW", build).setPackage("com.android.vending");
        boolean isActivity = context instanceof Activity;
        // Starting an activity from a non-activity context needs a new task
        if (!isActivity && (!(context instanceof ContextWrapper) || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Object result;
        // Any throwable from startActivity, such as ActivityNotFoundException when no app handles
        // the intent, becomes a failure result so the fallback below can run.
        try {
            context.startActivity(data, null);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new Outcome.Failure(th);
        }
        if (Outcome.exceptionOrNull(result) != null) {
            // Fall back to any app that can open the store link
            Intent intent = data.setPackage(null);
            if (!isActivity && (!(context instanceof ContextWrapper) || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent, null);
                result = Unit.INSTANCE;
            } catch (Throwable th2) {
                result = new Outcome.Failure(th2);
            }
        }
        // Reached with a failure only when both attempts threw.
        if (Outcome.exceptionOrNull(result) != null) {
            // The context is read again, and the toast is skipped if it is now null.
            Context context2 = dialog.getContext();
            if (context2 == null) {
                return;
            }
            CharSequence text = context2.getText(R.string.failed_to_open_ultra);
            WeakReference<Toast> previous = ToastHolder.lastToast;
            Toast toast = Toast.makeText(context2, text, Toast.LENGTH_LONG);
            // Replace any toast that is still showing
            Toast shown = ToastHolder.lastToast.get();
            if (shown != null) {
                shown.cancel();
            }
            // Held weakly so a later toast can cancel this one without the holder keeping it
            // reachable.
            ToastHolder.lastToast = new WeakReference<>(toast);
            toast.show();
        }
    }
}
