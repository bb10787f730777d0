/*
 * Delegates to ContextCompat.startForegroundService, which calls startForegroundService on API 26
 * and later and startService on older versions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts a service as a foreground service where the platform asks for it.
 */
public final class ServiceStarter {
    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
