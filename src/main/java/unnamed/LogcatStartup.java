/*
 * Starts LogService through the application context, so no screen has to exist yet. A repeated
 * perform sends one more start request to the running service and does not create a second
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.service.LogService;

/**
 * Start of the log back end: starts LogService, so that it runs before a screen binds it.
 */
public final class LogcatStartup {
    private LogcatStartup() {
    }

    public static void perform() {
        Context context = App.getInstance();
        context.startService(new Intent(context, LogService.class));
    }
}
