/*
 * Carries one filter choice from the filter dialog to the store. Each constructor fills either the
 * PID array or the package-name array and leaves the other null. run applies whichever one is set
 * and publishes the result.
 */
package unnamed;

import com.pridatia.logcat.reader.FilterType;

/**
 * Sets the store's PID selection (Integer values) or app selection (package names) and its mode,
 * from the filter dialog.
 */
public final class ArrayFilterTask implements Runnable {
    public final FilterSet store;
    public final Integer[] ids;
    public final String[] names;
    public final FilterType mode;

    public ArrayFilterTask(FilterSet store, Integer[] ids, FilterType mode) {
        this.store = store;
        this.ids = ids;
        this.names = null;
        this.mode = mode;
    }

    public ArrayFilterTask(FilterSet store, String[] names, FilterType mode) {
        this.store = store;
        this.ids = null;
        this.names = names;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // names decides the branch. With the Integer[] constructor, names is null, so ids is
        // passed on as it is, null included.
        if (names != null) {
            store.publish(store.applyPackages(names, (Defaults) mode, false));
        } else {
            store.publish(store.applyPids(ids, (Defaults) mode, false));
        }
    }
}
