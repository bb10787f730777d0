/*
 * Runnable that reads every entry from a LogReader and sends them as one batch to a client's
 * Messenger, optionally closing the reader first. A RemoteException from the send can optionally
 * prune the service's client map of every request tied to that messenger, done under the service's
 * clientsLock. Any other failure is mapped by exception type to an error result and dispatched
 * through a ClientRequest. That request is built before the try block so both the success and
 * failure paths share it.
 */
package unnamed;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.pridatia.logcat.reader.service.LogPayload;
import com.pridatia.logcat.reader.service.LogService;
import com.pridatia.logcat.reader.service.Request;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class LogBatchSender implements Runnable {
    public final LogService service;
    public final Request clientCallback;
    public final Messenger replyMessenger;
    public final boolean ignoreFilter;
    public final LogReader logReader;
    public final boolean closeReader;
    public final boolean clearClients;

    public LogBatchSender(LogService service, Request clientCallback, Messenger replyMessenger, boolean ignoreFilter, LogReader logReader, boolean closeReader, boolean clearClients) {
        this.service = service;
        this.clientCallback = clientCallback;
        this.replyMessenger = replyMessenger;
        this.ignoreFilter = ignoreFilter;
        this.logReader = logReader;
        this.closeReader = closeReader;
        this.clearClients = clearClients;
    }

    @Override
    public final void run() {
        LogReader logReader = this.logReader;
        // The third argument is the inverse of ignoreFilter, so a batch sent with ignoreFilter
        // true builds a request with that flag false.
        final LogService.ClientRequest request = this.service.new ClientRequest(this.clientCallback, this.replyMessenger, !this.ignoreFilter);

        try {
            // The collection becomes an array because putSerializable needs a Serializable value,
            // and a Java object array is one.
            final LogEntry[] logs = logReader.readLogs().toArray(new LogEntry[0]);

            // Closing happens after reading but before sending, so a send that later fails does
            // not leave the reader open.
            if (this.closeReader) try {
                logReader.close();
            } catch (Throwable ignored) {
            }

            DebugLogging.log(y9.a(-222801409809781L) + logs.length + y9.a(-222895899090293L));

            final Message msg = Message.obtain();
            // reply code for a delivered log batch
            msg.what = 10;
            msg.getData().putSerializable(y9.a(-143086816796021L), logs);

            // writeTo adds the request's own data to the same bundle, so the reply carries the
            // logs and the request fields together.
            this.clientCallback.writeTo(msg.getData());
            this.replyMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();

            if (this.clearClients) {
                final ReentrantLock clientsLock = this.service.clientsLock;
                clientsLock.lock();
                final HashMap<Request, NamedTuple<Messenger, LogReader>> clients = this.service.clients;

                try {
                    int i = 0;
                    // The keys are copied first so that entries can be removed inside the loop
                    // without modifying the HashMap key set while iterating it.
                    final Request[] clientCallbacks = clients.keySet().toArray(new Request[0]);

                    // drop every client that is registered with the unreachable messenger
                    for (final int length = clientCallbacks.length; i < length; ++i) {
                        final Request clientCallback = clientCallbacks[i];

                        final NamedTuple<Messenger, LogReader> pair = clients.get(clientCallback);
                        final Messenger m = pair != null ? pair.first : null;

                        // This is an identity comparison, so only that exact Messenger instance
                        // matches; entries with no pair give null and are kept unless
                        // replyMessenger is null.
                        if (m == this.replyMessenger) clients.remove(clientCallback);
                    }
                } finally {
                    clientsLock.unlock();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // A failed read closes the reader as a finished one does.
            if (this.closeReader) try {
                logReader.close();
            } catch (Throwable ignored) {
            }

            final LogPayload.Result setUpError;

            // The order matters. A LogReadException is split by its cause into parse or read
            // errors, then the other known types are tested, and anything unmatched falls back to
            // the reader's getBufferConfig() as the result.
            if (throwable instanceof LogReadException) {
                if (throwable.getCause() instanceof LogParseException)
                    setUpError = LogPayload.ErrorMessages.PARSE_ERR;
                else setUpError = LogPayload.ErrorMessages.READ_ERR;
            } else if (throwable instanceof MissingSourceException) setUpError = LogPayload.ErrorMessages.MISSING_SOURCE_ERR;
            else if (throwable instanceof FileNotFoundException) setUpError = LogPayload.ErrorMessages.FILE_ERR;
            else if (throwable instanceof ShellException) setUpError = LogPayload.ErrorMessages.SHELL_ERR;
            else if (throwable instanceof ReaderNotReadyException) setUpError = LogPayload.ErrorMessages.NOT_READY_ERR;
            else setUpError = logReader.getBufferConfig();

            request.dispatch(setUpError, request.notifyClient);
        }
    }
}
