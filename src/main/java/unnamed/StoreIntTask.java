package unnamed;

/**
 * Kind 0 sets the most entries the store keeps to value and shows what is left; any other kind
 * removes the chip at index value (TaskRunnable does the work).
 */
public final class StoreIntTask implements Runnable {
    public final FilterSet store;
    public final int value;
    public final int kind;

    public StoreIntTask(FilterSet store, int value, int kind) {
        this.store = store;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            store.limit = value;
            store.post(store.currentEntries(), false);
        } else {
            new TaskRunnable(value, kind, store).run();
        }
    }
}
