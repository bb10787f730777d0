/*
 * Wraps a store and an entry batch as a Runnable; each run builds a new BackgroundTask and runs it
 * on the same thread, so the caller picks the thread.
 */
package unnamed;

/**
 * Adds a batch of entries that the log service sent to the main screen's store: BackgroundTask's
 * merging kind (2) does the work.
 */
public final class AddEntriesTask implements Runnable {
    public final FilterSet store;
    public final LogEntry[] entries;

    public AddEntriesTask(FilterSet store, LogEntry[] entries) {
        this.store = store;
        this.entries = entries;
    }

    @Override
    public final void run() {
        new BackgroundTask(store, 2, entries).run();
    }
}
