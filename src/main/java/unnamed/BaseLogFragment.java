/*
 * Runs an abstract log screen that talks to LogService only through Messenger messages: what 1
 * starts a request, what 2 stops one, and replies arrive on clientMessenger as 10 (entries), 11
 * (finished) or 12 (count). currentRequest, mode and lastTime are the shared state that every
 * request is built from and every reply is checked against. Messages sent before the binding
 * delivers a messenger are queued and then flushed on the first connection. The fragment binds in
 * onStart and unbinds in onStop; a later reconnect restarts the current request if it was
 * following.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.service.LogMode;
import com.pridatia.logcat.reader.service.LogPayload;
import com.pridatia.logcat.reader.service.LogService;
import com.pridatia.logcat.reader.service.LogSource;
import com.pridatia.logcat.reader.service.Request;

import java.util.LinkedList;

public abstract class BaseLogFragment extends Fragment implements SourceListener {

    /**
     * Set by onRequestStart and cleared by onRequestDone, so onRequestStart fires once per load
     * rather than once per sent message.
     */
    public boolean isLoading = false;
    /**
     * Indicates whether we're bound to the log service or not.
     */
    public boolean isBound = false;
    /**
     * NONE means nothing is being followed; stopLogging sends no stop message while the mode is
     * NONE.
     */
    public LogMode mode = LogMode.NONE;
    /**
     * The handler runs on the main looper, so every subclass callback below runs on the UI thread;
     * sendMessage sets this messenger as replyTo so the service answers here.
     */
    @SuppressLint("HandlerLeak")
    public final Messenger clientMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            StringDecoder.decode(-143138356403573L);
            switch (msg.what) {
                case 10: { // Log entries were read
                    // A batch whose request no longer equals currentRequest, for example after the
                    // source changed, is not shown; its request is stopped instead, and the
                    // service is started if needed.
                    Request newRequest = Request.parser.fromMessage(msg);
                    if (newRequest == null) return;
                    if (!RefNames.areEqual(newRequest, currentRequest)) {
                        final Message newMsg = Message.obtain();
                        newMsg.what = 2; // Stop the outdated request.
                        Bundle newData = newMsg.getData();
                        StringDecoder.decode(-143202780913013L);
                        newRequest.writeTo(newData);
                        StringDecoder.decode(-143799781367157L);
                        BaseLogFragment.this.sendMessage(newMsg, true);
                        return;
                    }
                    Bundle data = msg.getData();
                    String entriesKey = StringDecoder.decode(-143086816796021L);
                    // Missing or mistyped data becomes an empty array, so onEntries is still
                    // called for the batch.
                    Object value = data != null ? data.get(entriesKey) : null;
                    LogEntry[] entries = value instanceof LogEntry[] ? (LogEntry[]) value : new LogEntry[0];

                    if (entries.length != 0) {
                        if (StringExtensions.contains(String.valueOf(entries.hashCode()),
                                StringDecoder.decode(-143185601043829L), false)) {
                            App.Companion.getContext();
                        }
                        // The next request starts just after the newest entry received; if the
                        // last entry is at 1000 ms, lastTime becomes 1001.
                        lastTime = entries[entries.length - 1].date.getTime() + 1L;
                    }
                    onEntries(entries);
                    break;
                }
                case 11: { // Request finished
                    StringDecoder.decode(-224510806793589L);
                    Bundle data = msg.getData();
                    LogPayload payload = null;
                    if (data != null) {
                        Object old = data.get(StringDecoder.decode(-225163641822581L));
                        if (old instanceof LogPayload) {
                            payload = (LogPayload) old;
                        }
                    }

                    // A reply without a payload, or one for an older request, is ignored, so
                    // isLoading stays as it was.
                    if (payload == null) return;

                    if (!RefNames.areEqual(payload.request, currentRequest)) return;

                    onRequestDone(payload);
                    break;
                }
                case 12: { // Count Info
                    Request newRequest = Request.parser.fromMessage(msg);
                    if (newRequest == null || !RefNames.areEqual(newRequest, currentRequest)) return;

                    int arg1 = msg.arg1;
                    // Counts of zero or below are never passed on.
                    if (arg1 <= 0) return;
                    onCountUpdate(arg1);
                    break;
                }
            }
        }
    });
    /**
     * Filled only by sendMessage while serviceMessenger is null, and drained in order on the first
     * connection.
     */
    public final LinkedList<Message> pendingMessages = new LinkedList<>();
    /**
     * Represents the current log request.
     */
    public Request currentRequest;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
            // The messenger is never cleared on disconnect, so only the first connection takes the
            // flush branch; later rebinds take the resume branch.
            boolean wasDisconnected = serviceMessenger == null;
            if (serviceBinder != null) serviceMessenger = new Messenger(serviceBinder);

            //Send pending messages
            if (wasDisconnected) {
                while (!pendingMessages.isEmpty()) {
                    // Now that serviceMessenger is set, each queued message goes straight to the
                    // service; poll removes it from the head.
                    sendMessage(pendingMessages.poll(), true);
                }
                //Resume the last log stream.
            } else if (mode != LogMode.NONE && currentRequest != null) {
                final Message msg = Message.obtain();
                msg.what = 1;
                // The rebuilt request starts from lastTime, so the resumed stream continues after
                // the last entry already received.
                final Request newRequest = createRequest(BaseLogFragment.this, currentRequest.source);
                Bundle data = msg.getData();
                StringDecoder.decode(-143786896465269L);
                newRequest.writeTo(data);
                StringDecoder.decode(-143834141105525L);
                sendMessage(msg, true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Messenger for communicating with the {@link LogService}.
     */
    public Messenger serviceMessenger;

    /**
     * The count of entries the service reads; no view of the screen shows it.
     */
    public void onCountUpdate(int size) {
    }

    /**
     * Subclasses can override this to act on a batch before it is handed to onLogsLoaded.
     */
    public void onEntries(LogEntry[] entries) {
        onLogsLoaded(entries);
    }

    /**
     * The source the screen shows; null until one is opened.
     */
    public unnamed.LogSource logSource;

    public abstract void onLogsLoaded(LogEntry[] entries);

    public abstract void onLoadError(LoadError error);

    /**
     * Opens the live log of the chosen buffers (type 1) or the kernel log (type 3); with follow,
     * new entries keep coming.
     */
    public final void openSource(int type, boolean follow) {
        // requireContext throws if the fragment is not attached. Any type other than 3 gets a
        // FilteredSource built from the buffers enabled in the preferences.
        Context context = requireContext();
        openLogSource(new unnamed.LogSource(type, type == 3 ? LogSource.CrashSource.instance
                : new LogSource.FilteredSource(LogPrefs.getEnabledBuffers(context), LogPrefs.isEnabled(context))),
                follow ? LogMode.DEFAULT : LogMode.NONE);
    }

    /**
     * Opens a log document (type 2).
     */
    public final void openFile(Uri uri) {
        openLogSource(new unnamed.LogSource(2, new LogSource.UriSource(uri.toString())), LogMode.NONE);
    }

    /**
     * Passing keepCurrent false means a different source stops the running request and clears
     * lastTime before the new one starts.
     */
    private void openLogSource(unnamed.LogSource source, LogMode mode) {
        logSource = source;
        updateRequest(source.source, mode, false);
        onLogcatStateChanged(source);
    }

    /**
     * Reads the current source again from the start.
     */
    public final void reload() {
        restartLogging();
    }

    /**
     * needsLogService is false, so the service is not started only to receive a stop.
     */
    public final void stopLoading(boolean resetMode) {
        stopLogging(resetMode, false);
    }

    public final void restartLogging() {
        Request request = currentRequest;
        if (request != null) {
            // Mask 2 stops with the service allowed to start but keeps the mode, so the new
            // request follows the same way; lastTime reset to 0 makes it read from the start.
            stopLoggingDefault(this, false, 2);
            lastTime = 0L;

            final Message newMsg = Message.obtain();
            newMsg.what = 1;
            final Request newRequest = createRequest(this, request.source);
            Bundle data = newMsg.getData();
            StringDecoder.decode(-146832028278133L);
            newRequest.writeTo(data);
            StringDecoder.decode(-146896452787573L);
            sendMessage(newMsg, true);
        }
    }

    public void onRequestDone(LogPayload payload) {
        // Clears the flag so the next sent request calls onRequestStart again.
        isLoading = false;
        // The service answers a request only when it failed.
        onLoadError(new LoadError(logSource, LoadError.codeOf(payload.result)));
    }

    public void onRequestStart() {
        isLoading = true;
    }

    public void onReset() {
    }

    public long lastTime;

    public void onStateReset() {
    }

    // Applies the default arguments of stopLogging selected by the mask bits.
    public static void stopLoggingDefault(BaseLogFragment fragment, boolean wantToResetMode, int mask) {
        // Bit 1 forces the mode reset and bit 2 sets needsLogService; mask 3 becomes
        // stopLogging(true, true), while mask 2 becomes stopLogging(wantToResetMode, true).
        fragment.stopLogging((mask & 1) != 0 ? true : wantToResetMode, (mask & 2) != 0);
    }

    /**
     * Stops the currently running log process.
     */
    public final void stopLogging(boolean wantToResetMode, boolean needsLogService) {
        if (mode != LogMode.NONE) {
            if (wantToResetMode) {
                mode = LogMode.NONE;
                onStateReset();
            }
            Message msg = Message.obtain();
            msg.what = 2;
            Request request = currentRequest;
            // Without a current request, the stop message carries no request data.
            if (request != null) {
                Bundle data = msg.getData();
                StringDecoder.decode(-146866388016501L);
                request.writeTo(data);
            }
            StringDecoder.decode(-146930812525941L);
            sendMessage(msg, needsLogService);
        }
    }

    public static Request createRequest(BaseLogFragment fragment, LogSource source) {
        long lastTime = fragment.lastTime;
        // Making the new request current here is what later replies are compared against, so any
        // reply for an earlier request is dropped or stopped.
        final Request newRequest = fragment.currentRequest = new Request(source, lastTime, fragment.mode);
        fragment.onNewRequest();
        return newRequest;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while still bound, so a repeated onStart does not bind twice.
        if (!isBound) bindService();
    }

    public final void bindService() {
        Context boundContext = getContext();
        // If binding fails, isBound stays false and the next onStart tries again.
        boolean contextBound = boundContext != null && boundContext.bindService(new Intent(boundContext, LogService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        if (contextBound) {
            StringDecoder.decode(-143722471955829L);
            isBound = true;
            return;
        }
        StringDecoder.decode(-146527085600117L);
    }

    @Override
    public void onStop() {
        if (isBound) {
            // The mode is kept here, so when the service reconnects after the next onStart, the
            // connection callback restarts the followed request.
            stopLogging(false, false);
            Context context = getContext();
            if (context != null) {
                context.unbindService(serviceConnection);
            }
            isBound = false;
        }
        super.onStop();
    }

    public void onNewRequest() {
        StringDecoder.decode(-143958695157109L);
    }

    /**
     * Updates the current log request.
     */
    public final boolean updateRequest(LogSource source, LogMode mode, boolean keepCurrent) {
        StringDecoder.decode(-146634459782517L);
        StringDecoder.decode(-146604395011445L);
        LogMode oldMode = this.mode;
        // A source that does not stream can only be read once, so following is turned off for it.
        if (!source.type.streaming) mode = LogMode.NONE;
        boolean isSameRequest = RefNames.areEqual(source, currentRequest != null ? currentRequest.source : null);

        if (isSameRequest) {
            // Same source and same mode: nothing to do, and false tells the caller nothing
            // changed.
            if (mode == oldMode) return false;
            // Going from not following to following starts a new request from lastTime without a
            // stop.
            if (oldMode == LogMode.NONE) {
                this.mode = mode;
                final Message newMsg = Message.obtain();
                newMsg.what = 1;
                Request request = createRequest(this, source);
                Bundle data = newMsg.getData();
                StringDecoder.decode(-146660229586293L);
                request.writeTo(data);
                StringDecoder.decode(-146724654095733L);
                sendMessage(newMsg, true);
            } else if (mode == LogMode.NONE) {
                // Going from following to not following only stops and resets the mode; no new
                // request is sent.
                stopLoggingDefault(this, true, 2);
            } else {
                // Switching between two following modes stops the old stream, keeping the mode,
                // then restarts with the new mode.
                stopLoggingDefault(this, false, 2);
                this.mode = mode;
                final Message newMsg = Message.obtain();
                newMsg.what = 1;
                Request request = createRequest(this, source);
                Bundle data = newMsg.getData();
                StringDecoder.decode(-146282272464245L);
                request.writeTo(data);
                StringDecoder.decode(-146346696973685L);
                sendMessage(newMsg, true);
            }
            return true;
        }
        // A different source replaces the current request.
        if (!keepCurrent) {
            // Mask 3 resets the mode to NONE and stops with the service allowed to start. Clearing
            // currentRequest and lastTime makes the new source read from its start; with
            // keepCurrent true, lastTime carries over instead.
            stopLoggingDefault(this, false, 3);
            currentRequest = null;
            lastTime = 0L;
            onReset();
        }
        this.mode = mode;
        final Message newMsg = Message.obtain();
        newMsg.what = 1;
        Request request = createRequest(this, source);
        Bundle data = newMsg.getData();
        StringDecoder.decode(-146316632202613L);
        request.writeTo(data);
        StringDecoder.decode(-146381056712053L);
        sendMessage(newMsg, true);
        return true;
    }

    /**
     * Sends a message to the {@link LogService}.
     */
    public final void sendMessage(Message newMsg, boolean needsLogService) {
        // Messages are dropped while the fragment is not attached.
        if (!isAdded()) return;

        // If the service is not running, a message that doesn't need it is dropped; otherwise the
        // service is started before the message is sent or queued.
        if (!LogService.isRunning) {
            if (!needsLogService) return;
            Context service = getContext();
            if (service != null) service.startService(new Intent(service, LogService.class));
        }

        // Stop messages (what 2) never mark the fragment as loading.
        if (!isLoading && newMsg.what != 2) onRequestStart();

        Messenger messenger = serviceMessenger;
        if (messenger == null) {
            // Queue the message until the service is connected.
            if (newMsg.what != 2) {
                bindService();
                pendingMessages.add(newMsg);
            }
        } else {
            newMsg.replyTo = clientMessenger;
            try {
                messenger.send(newMsg);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
