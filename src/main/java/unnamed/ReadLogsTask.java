/*
 * Runs a poll loop that schedules itself and moves between the service's executor and the main
 * thread. A starting task sets the polling flag and posts a delayed kind-2 hop. The hop submits a
 * continued kind-1 round to the executor, and that round reads every client and then posts the
 * next hop. The service's polling flag is all that stops two loops running at once; a round clears
 * it when there is nothing to do.
 */
package unnamed;

import android.os.Messenger;

import com.pridatia.logcat.reader.service.LogService;
import com.pridatia.logcat.reader.service.Request;

import java.util.ArrayList;
import java.util.Map;

/**
 * Polls the streaming requests registered in a LogService (kind 1): every lastTimestamp
 * milliseconds each registered reader is read again on the service's executor and its entries are
 * sent to its client. A task that starts polling (continued false) does nothing while polling is
 * already on; polling stops once no request is registered or the service is paused. Kind 2,
 * posted on the main thread after each round, hands the next round to the executor.
 */
public final class ReadLogsTask implements Runnable {
    public final LogService service;
    /** True for the rounds that polling schedules itself. */
    public final boolean continued;
    public final int kind;

    public ReadLogsTask(LogService service, boolean continued, int kind) {
        this.service = service;
        this.continued = continued;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final LogService service = this.service;
        // Kind 2 reads nothing; its only job is to move the next round off the main thread.
        if (kind == 2) {
            // A destroyed service's executor takes no more rounds.
            if (!service.executor.isShutdown()) {
                service.executor.submit(new ReadLogsTask(service, true, 1));
            }
            return;
        }
        // A starting task only arms the loop without reading, so the first read comes one delay
        // later.
        if (!continued) {
            if (service.polling) {
                return;
            }
            service.polling = true;
            scheduleNext(service);
            return;
        }
        ArrayList<Map.Entry<Request, NamedTuple<Messenger, LogReader>>> registered;
        // The entries are copied under clientsLock, so clients can register or leave while this
        // round sends, without changing the list being iterated.
        service.clientsLock.lock();
        try {
            registered = new ArrayList<>(service.clients.entrySet());
        } finally {
            service.clientsLock.unlock();
        }
        // Clearing polling lets a later starting task (continued false) begin a new loop, for
        // example after a client registers again.
        if (registered.isEmpty() || service.paused) {
            service.polling = false;
            return;
        }
        for (Map.Entry<Request, NamedTuple<Messenger, LogReader>> client : registered) {
            NamedTuple<Messenger, LogReader> pair = client.getValue();
            // Read here on the executor; the reader stays open, and a client that cannot be
            // reached is dropped.
            service.send(pair.first, pair.second, client.getKey(), false, false, true, false);
        }
        // A new round is scheduled only after every client in this round has been sent to.
        scheduleNext(service);
    }

    private static void scheduleNext(final LogService service) {
        // lastTimestamp is the delay in milliseconds; the delayed hop runs on the main thread.
        MainHandlerHolder.getHandler().postDelayed(new ReadLogsTask(service, true, 2), service.lastTimestamp);
    }
}
