/*
 * Adds nothing to StoreTask; the store and kind pass through unchanged.
 */
package unnamed;

/**
 * StoreTask under the name the main menu's Clear uses (kind 1: forget the entries and the chips).
 */
public final class ClearStoreTask extends StoreTask {
    public ClearStoreTask(FilterSet store, int kind) {
        super(store, kind);
    }
}
