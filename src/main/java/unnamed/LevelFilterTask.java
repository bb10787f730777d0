/*
 * Passes the ids and mode to the store's applyTids and publishes what it returns.
 */
package unnamed;

import com.pridatia.logcat.reader.FilterType;

/**
 * Sets the store's TID selection and its mode, from the filter dialog.
 */
public final class LevelFilterTask implements Runnable {
    public final FilterSet store;
    public final Integer[] ids;
    public final FilterType mode;

    public LevelFilterTask(FilterSet store, Integer[] ids, FilterType mode) {
        this.store = store;
        this.ids = ids;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // mode must also be a Defaults or the cast throws ClassCastException; the third argument
        // is always false here.
        store.publish(store.applyTids(ids, (Defaults) mode, false));
    }
}
