package unnamed;

/**
 * Changes the store's chips. Kind 0 pins the live search text as an INCLUDE chip (the shown rows
 * stay the same) and keeps the filter as the last used one; any other kind forgets the loaded
 * entries and every chip.
 */
public class StoreTask implements Runnable {
    public final FilterSet store;
    public final int kind;

    public StoreTask(FilterSet store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            String text = store.packageName;
            if (!text.isEmpty()) {
                store.filters.add(new NamedTuple<>(text, AppFilter.INCLUDE));
                store.addPackage(text);
                store.packageName = "";
                store.saveFilter(text, null, AppFilter.INCLUDE, null, false);
            }
        } else {
            store.filters.clear();
            store.includes.clear();
            store.excludes.clear();
            store.regexes.clear();
            store.clearLoaded();
        }
    }
}
