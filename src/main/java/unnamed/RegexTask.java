/*
 * Hands off completely to StoreUpdateTask and runs it at once on the current thread, with the same
 * store and force and kind 1.
 */
package unnamed;

/**
 * Pins the store's live regex as a REGEX chip: StoreUpdateTask's pattern kind does the work; force
 * also keeps the filter as the last used one.
 */
public final class RegexTask implements Runnable {
    public final FilterSet store;
    public final boolean force;

    public RegexTask(FilterSet store, boolean force) {
        this.store = store;
        this.force = force;
    }

    @Override
    public final void run() {
        new StoreUpdateTask(store, force, 1).run();
    }
}
