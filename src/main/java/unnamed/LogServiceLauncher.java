/*
 * Starts and binds the log service, and turns every outcome into the SERVICE_ERROR preference
 * flag. launch first builds a callback, then runs two reflective checks on the app. If both pass,
 * it registers the callback in a MessengerHolder under a fresh id and starts and binds the service
 * with a MessengerServiceConnection. A failed check and a failed start report through that same
 * callback, with status 7, 8 or 9.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.pridatia.logcat.reader.App;

/**
 * Starts and binds the log service and records in the preferences whether
 * the service could not be used.
 */
public final class LogServiceLauncher {

    /**
     * These are the statuses that mark the service as failed when they come with result code 163.
     * Under 163, any other status leaves the preference unchanged.
     */
    public static final Integer[] errorCodes = {3, 258, 259};

    /**
     * Checks the preconditions, then starts and binds the service. Every failure is
     * reported through the same callback that later receives the service's results.
     */
    public static void launch() {
        final App app = App.Companion.getInstance();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A new holder is made for each launch and handed to the connection below together with
        // the id.
        MessengerHolder holder = new MessengerHolder();
        MessengerHolder.ResultCallback callback = new MessengerHolder.ResultCallback() {
            @Override
            public final void onResult(final int resultCode, final int resultStatus) {
                switch (resultCode) {
                // Error result: only the listed error codes mark the service as failed.
                case 163:
                    if (ArrayUtilsKt.containsElement(resultStatus, errorCodes)) {
                        prefs.edit()
                                .putBoolean(PreferenceKeys.SERVICE_ERROR.key, true)
                                .apply();
                    }
                    break;

                // A success removes the flag, so a later reader of the preferences sees no
                // recorded failure.
                case 161:
                    App.Companion.getInstance().trackEvent(335544448);

                    prefs.edit()
                            .remove(PreferenceKeys.SERVICE_ERROR.key)
                            .apply();
                    break;

                // This code sets the flag whatever the status is. The checks below report here
                // with status 7 or 8.
                case 162:
                    App.Companion.getInstance().trackEvent(33816592);

                    prefs.edit()
                            .putBoolean(PreferenceKeys.SERVICE_ERROR.key, true)
                            .apply();
                    break;
                }

            }

        };

        final ReflectiveTarget target =
                new ReflectiveTarget(App.Companion.getInstance(), 2);

        // If the first check fails, 162/7 is reported and nothing is registered, started or bound.
        if (!target.invokeSingleString(StringDecoder.decode(-220069810609525L))) {
            callback.onResult(162, 7);
            return;
        }
        App.Companion.getInstance().trackEvent(570425348);

        // If the second check fails, 162/8 is reported and again no service is started.
        if (!target.invokeTwoStrings(StringDecoder.decode(-220761300344181L), StringDecoder.decode(-220928804068725L))) {
            callback.onResult(162, 8);


        } else {
            App.Companion.getInstance().trackEvent(8421392);

            // Each connection gets its own id so that results are matched to the right callback.
            int nextId = MessengerHolder.requestIdCounter.getAndIncrement();

            // While the lock on the holder is held, the id's value entry, its callback entry and
            // the start and bind happen as one step for any other code that locks the holder.
            synchronized (holder) {
                holder.resultValues.put(nextId, 1);
                holder.resultCallbacks.put(nextId, callback);

                MessengerServiceConnection serviceConnection =
                        new MessengerServiceConnection(nextId, holder);

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(
                        StringDecoder.decode(-220520782175605L),
                        StringDecoder.decode(-220645336227189L)));

                try {
                    App current = App.Companion.getInstance();
                    // From API 26, background apps may not start plain services, so the foreground
                    // start is used there.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ServiceStarter.startForegroundService(current, intent);
                    } else {
                        current.startService(intent);
                    }
                    // Flags 0 omit BIND_AUTO_CREATE, so the bind relies on the service started
                    // just above.
                    App.Companion.getInstance().bindService(intent, serviceConnection, 0);
                } catch (Exception e) {
                    e.printStackTrace();

                    // A start or bind failure reports 163 with status 9. Since 9 is not in
                    // errorCodes, this path does not set the flag.
                    callback.onResult(163, 9);

                    // The id's entries are dropped so that the holder keeps nothing for a
                    // connection that never bound.
                    holder.resultValues.remove(nextId);
                    holder.resultCallbacks.remove(nextId);
                }

            }

        }

    }
}
