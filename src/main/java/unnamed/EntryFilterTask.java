/*
 * Runs the level change as one job: it converts the levels, applies them to the filter set, and
 * publishes the result.
 */
package unnamed;

import java.util.Arrays;

/**
 * Shows only the entries of the given levels (none: every level), from the filter dialog.
 */
public final class EntryFilterTask implements Runnable {
    public final FilterSet store;
    public final EntryFilter[] levels;

    public EntryFilterTask(FilterSet store, EntryFilter[] levels) {
        this.store = store;
        this.levels = levels;
    }

    @Override
    public final void run() {
        // Arrays.copyOf with BufferEntry[].class builds an array of the level type and throws
        // ArrayStoreException if any element is not a BufferEntry. A null array stays null.
        BufferEntry[] entries = levels == null ? null : Arrays.copyOf(levels, levels.length, BufferEntry[].class);
        store.publish(store.applyBufferEntries(entries, false));
    }
}
