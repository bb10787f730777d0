/*
 * Collects static helpers under a Companion object: toasts of a string resource, one listener
 * bound to many views, the tutorial intent, and a shared cached thread pool.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.ui.TutActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small app-wide helpers of the main screen: toasts, click listeners, the tutorial intent and a
 * thread pool for background work.
 */
public final class AppUtils {
    /**
     * A cached pool makes threads as needed and reuses idle ones, so many short jobs run without a
     * fixed thread count holding them back.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void showToast(Context context, int text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

        public void showLongToast(Context context, int text) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }

        /**
         * Sets the listener on every view.
         */
        public void setOnClickListener(View.OnClickListener listener, View[] views) {
            ButtonBinder.bind(listener, views);
        }

        /**
         * Opens the tutorial.
         */
        public Intent tutorialIntent() {
            // Uses the App object as context, so it needs App.onCreate to have run.
            return new Intent(App.getInstance(), TutActivity.class);
        }
    }
}
