/*
 * Helpers for the file and logcat tests. start builds the main screen either from the launcher or
 * from a launch intent carrying a document Uri. The other methods read the alert dialog, register
 * a document picker and play back a picker's result. started and answer work as a pair: answer
 * replays a result to the last activity started for a result, and empties Robolectric's queue of
 * such requests on the way. toast and string read the newest toast and app strings.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps the tests of the file and logcat actions share: the main screen started with its live log
 * answered, the alert dialog's title and message, and the system pickers and their results.
 */
final class FilesScreen {
    private FilesScreen() {
    }

    /**
     * Starts the app from the launcher, with a document Uri in the intent when one is given,
     * waits for the live log's answer (this machine has no log program: an error toast) and
     * forgets that toast.
     */
    static MainFragment start(Uri document) {
        MainFragment fragment;
        if (document == null) {
            fragment = Device.mainFragment(Device.startMain().get());
            // The live log's failure shows a toast. Waiting for it and then resetting means later
            // toast() calls see only toasts the test itself caused.
            Device.until(() -> ShadowToast.getLatestToast() != null);
            ShadowToast.reset();
        } else {
            // With a document, the launch intent comes from the package manager with the Uri set
            // as its data, and the log service is connected first. No toast is awaited on this
            // path.
            Device.connectLogService();
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).setData(document);
            fragment = Device.mainFragment(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
        }
        return fragment;
    }

    /** Lets the phone offer a document picker for the app's "open a file" request. */
    static void installFilePicker() {
        // The resolve info is registered for this exact intent. Its action, category and type
        // therefore have to match the app's request, or no picker resolves.
        Intent open = new Intent(lf.a(-41391568462802L)).addCategory(lf.a(-41546187285458L)).setType(lf.a(-41687921206226L));
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "com.android.documentsui.picker.PickActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(open, picker);
    }

    static String title() {
        return ((TextView) Device.dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static String message() {
        return ((TextView) Device.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The activity the app started last for a result (the picker); forgets the ones before it. */
    static Intent started(Activity activity) {
        // The first call takes the request returned. The loop then drains the rest, so a later
        // call does not see older requests.
        ShadowActivity.IntentForResult last = shadowOf(activity).getNextStartedActivityForResult();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // Robolectric hands the newest first.
        }
        // Returns null when the app started nothing for a result.
        return last == null ? null : last.intent;
    }

    /** The picker the app started last answers with this result, as the system returns it. */
    static void answer(Activity activity, int resultCode, Uri picked) {
        // A null picked Uri sends no data intent, as a cancelled picker does.
        shadowOf(activity).receiveResult(started(activity), resultCode, picked == null ? null : new Intent().setData(picked));
        // Idling runs the app's result handling before the caller checks toasts or dialogs.
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
