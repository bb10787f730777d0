package com.pridatia.logcat.reader.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.provider.DocumentsContract;

import com.pridatia.logcat.reader.App;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.DocumentUriSource;
import unnamed.DocumentLogReader;
import unnamed.DocumentQuery;
import unnamed.EncodedStrings;
import unnamed.FilterRunnable;
import unnamed.LogBatchSender;
import unnamed.LogBuffer;
import unnamed.LogLineSink;
import unnamed.LogPrefs;
import unnamed.LogReader;
import unnamed.LogSessionGate;
import unnamed.LogcatProcessReader;
import unnamed.LogcatReader;
import unnamed.CrashLogReader;
import unnamed.NamedTuple;
import unnamed.ProcessLogReader;
import unnamed.ReadLogsTask;
import unnamed.StartupTask;

/**
 * Bound service that answers requests arriving over a Messenger. Streaming requests stay
 * registered in clients until a stop message arrives, and all reading work runs on one executor
 * thread.
 */
public final class LogService extends Service {

    public static boolean isRunning;
    public static final Constants CONSTANTS = new Constants();

    // 16 MiB per log buffer
    public static final long maxFileSize = LogBuffer.values().length * 16L * 1024 * 1024;

    /**
     * Holds only streaming requests, those whose mode is not NONE. Every read or write goes
     * through clientsLock.
     */
    public final HashMap<Request, NamedTuple<Messenger, LogReader>> clients = new HashMap<>();

    /**
     * A fair lock, so waiting threads take it in arrival order.
     */
    public final ReentrantLock clientsLock = new ReentrantLock(true);

    /**
     * With a single thread, submitted senders, read tasks and payload dispatches run one at a
     * time, in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final LogSessionGate settings = LogSessionGate.instance;

    public final Messenger messenger = new Messenger(new Handler() {
        @Override
        public final void handleMessage(Message m) {
            // Every answer goes back to replyTo, so a message without one is dropped.
            if (m.replyTo == null) return;
            final Request request = Request.Parser.fromMessage(m);
            if (request == null) return;
            final ClientRequest cr = new ClientRequest(request, m.replyTo, true);
            // What 1 opens a source and what 2 stops a registered streaming request. Other codes
            // are ignored.
            switch (m.what) {
                case 1: {
                    final boolean flowMode = request.mode != LogMode.NONE;
                    final LogSource source = request.source;
                    LogPayload.Result res;
                    if (source instanceof LogSource.FilteredSource) {
                        final LogSource.FilteredSource filter = (LogSource.FilteredSource) source;
                        final LogBuffer[] tags = filter.tags.toArray(new LogBuffer[0]);
                        // An empty tag set is answered with EMPTY and no reader is created.
                        if (tags.length == 0)
                            res = LogPayload.Result.EMPTY;

                        else {
                            // A since of 0 means no lower bound and becomes null. CurrentSource
                            // below passes 0 through unchanged.
                            final Long since = request.since == 0L ? null : Long.valueOf(request.since);
                            final boolean realTime = !flowMode;
                            final boolean allBuffers = filter.includeAll;
                            final int maxLines = LogPrefs.getMaxEntries(LogService.this);
                            final CountReplier countReplier = new CountReplier(m.replyTo, request);

                            final LogReader reader = new LogcatReader(
                                    since,
                                    tags,
                                    maxLines,
                                    realTime,
                                    allBuffers,
                                    countReplier
                            );
                            // For one-shot requests realTime is true, so the reader is closed
                            // after sending. Streaming readers stay open for later reads.
                            send(m.replyTo, reader, request, true, realTime, false, realTime);
                            if (!flowMode) return;
                            clientsLock.lock();
                            try {
                                clients.put(request, new NamedTuple<>(m.replyTo, reader));
                            } finally {
                                clientsLock.unlock();
                            }
                            // Each new streaming request overwrites this, so the most recent one
                            // wins.
                            lastTimestamp = request.mode.timestamp;

                            // While paused, the client stays registered but no read task is
                            // started.
                            if (paused) return;

                            executor.submit(new ReadLogsTask(LogService.this, false, 1));

                            return;
                        }
                    } else if (source instanceof LogSource.CurrentSource) {
                        final Long since = request.since;
                        final LogReader reader = new LogcatProcessReader(since);
                        send(m.replyTo, reader, request, true, !flowMode, false, !flowMode);
                        if (!flowMode) return;
                        clientsLock.lock();
                        try {
                            clients.put(request, new NamedTuple<>(m.replyTo, reader));
                        } finally {
                            clientsLock.unlock();
                        }
                        lastTimestamp = request.mode.timestamp;
                        if (paused) return;

                        executor.submit(new ReadLogsTask(LogService.this, false, 1));

                        return;
                    } else if (source instanceof LogSource.UriSource) {
                        final Uri uri = Uri.parse(((LogSource.UriSource) source).uri);
                        final App app = App.Companion.getInstance();

                        DocumentUriSource docUri;
                        try {
                            // Any failure while probing the URI is treated the same as a
                            // non-document URI.
                            if (DocumentsContract.isDocumentUri(app, uri)) {
                                docUri = new DocumentUriSource(app, uri);
                            } else {
                                docUri = null;
                            }
                        } catch (Throwable ignored) {
                            docUri = null;
                        }

                        if (docUri == null)
                            res = LogPayload.Result.NOT_DOCUMENT;

                        else if (!docUri.isReadable())
                            res = LogPayload.Result.NOT_READABLE;

                        else {
                            // If the size column is missing, it defaults to 0 and passes the limit
                            // check.
                            final long size = DocumentQuery.queryLong(docUri.context, docUri.uri, "_size", 0L);
                            // For example, with 3 buffers the limit is 48 MiB. Anything larger is
                            // refused before it is opened.
                            if (size > maxFileSize) {
                                res = LogPayload.Result.TOO_LARGE;

                            } else {
                                send(m.replyTo, new DocumentLogReader(docUri, new LogLineSink()), request, true, true, false, true);
                                return;
                            }
                        }
                    } else if (source instanceof LogSource.CrashSource) {
                        // Crash and default sources are always one-shot. The reader is closed
                        // after sending and never registered.
                        send(m.replyTo, new CrashLogReader(), request, true, true, false, true);
                        return;
                    } else if (!(source instanceof LogSource.DefaultSource)) {
                        // An unrecognised source type gets no reply at all.
                        return;
                    } else {
                        send(m.replyTo, new ProcessLogReader(EncodedStrings.decode(-223033338043765L), new LogLineSink()), request, true, true, false, true);
                        return;
                    }
                    // Only error results reach this point. post skips the registration check, so
                    // the client hears back even though nothing was registered.
                    cr.post(res);
                    return;

                } case 2: {
                    NamedTuple<Messenger, LogReader> client;
                    clientsLock.lock();
                    try {
                        // Removal happens under the lock, but the reader is closed after releasing
                        // it.
                        client = clients.remove(request);
                    } finally {
                        clientsLock.unlock();
                    }
                    // A stop for an unknown or already stopped request is ignored. Matching uses
                    // Request.equals, which includes serial.
                    if (client == null) return;

                    final LogReader reader = client.second;
                    if (reader == null) return;
                    // Close failures are swallowed so a stop never throws out of the handler.
                    try {
                        reader.close();
                    } catch (Throwable ignored) {
                    }
                    return;
                }
            }
        }

    });

    public long lastTimestamp;

    /**
     * With post, the sender is queued behind earlier executor work. Without it, it runs on the
     * caller's thread.
     */
    public final void send(Messenger replyTo, LogReader reader, Request request, boolean post, boolean close, boolean remove, boolean alwaysRun) {
        final Runnable r = new LogBatchSender(LogService.this, request, replyTo, alwaysRun, reader, close, remove);

        if (post) executor.submit(r);

        else r.run();
    }

    public LogService() {
        // The default mode's timestamp applies until the first streaming request arrives.
        lastTimestamp = LogMode.DEFAULT.timestamp;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    public boolean paused;

    /** Whether a ReadLogsTask polls the registered clients; read and set on the executor. */
    public boolean polling;

    @Override
    public final void onCreate() {
        isRunning = true;

        executor.submit(new StartupTask(this, 7));
    }

    @Override
    public final void onDestroy() {
        isRunning = false;
        // The readers still registered are closed as a stop closes them, and the executor ends.
        clientsLock.lock();
        try {
            for (NamedTuple<Messenger, LogReader> client : clients.values()) {
                try {
                    client.second.close();
                } catch (Throwable ignored) {
                }
            }
            clients.clear();
        } finally {
            clientsLock.unlock();
        }
        executor.shutdownNow();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public static final class Constants {
    }

    public final class ClientRequest {
        public final Request request;
        public final Messenger replyTo;

        public final boolean notifyClient;

        public ClientRequest(Request request, Messenger replyTo, boolean notifyClient) {
            this.request = request;
            this.replyTo = replyTo;
            this.notifyClient = notifyClient;
        }

        public final void post(LogPayload.Result result) {
            dispatch(result, false);
        }

        /**
         * With shouldExist, the payload is dropped unless replyTo still owns a registered client.
         * Messengers are compared by reference, not equals.
         */
        public final void dispatch(LogPayload.Result result, boolean shouldExist) {
            final LogPayload payload = new LogPayload(request, result);

            if (shouldExist) {
                final ReentrantLock lock = clientsLock;
                lock.lock();
                try {
                    boolean inClients = false;
                    if (!clients.isEmpty()) {
                        for (Map.Entry<Request, NamedTuple<Messenger, LogReader>> entry : clients.entrySet()) {
                            final Messenger candidate = entry.getValue().first;
                            if (candidate == replyTo) {
                                inClients = true;
                                break;
                            }
                        }
                    }
                    if (!inClients) return;
                } finally {
                    lock.unlock();
                }
            }

            executor.submit(new FilterRunnable(this, 3, payload));
        }
    }
}
