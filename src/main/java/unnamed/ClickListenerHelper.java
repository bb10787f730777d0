/*
 * Holds one cached thread pool shared by background work; it creates threads as needed and reuses
 * idle ones. It also forwards the click-listener helper to ButtonBinder.bind.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small helpers of the dialogs: one click listener for a group of views, and the background
 * thread pool that the root shell session and the saving of a log run on.
 */
public final class ClickListenerHelper {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ClickListenerHelper() {
    }

    public static void setOnClickListener(View.OnClickListener listener, View[] views) {
        ButtonBinder.bind(listener, views);
    }
}
