/*
 * Builds a fresh adapter for one filter tab on each update call, choosing the adapter class by
 * kind.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Makes a filter tab's list adapter from the ticked ids and the shown items, chosen by kind:
 * 0 the apps' (SavedFilterHolder), 1 the PIDs' or TIDs' (CreatorInfoAdapter).
 */
public final class ListAdapterFactory implements AdapterFactory {
    public final int kind;

    public ListAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object update(Object ids, Object items) {
        // The untyped arguments are cast to the list types each kind expects, and any kind other
        // than 0 builds the PID/TID adapter.
        if (kind == 0) {
            return new SavedFilterHolder((ArrayList<String>) ids, (ArrayList<SearchSuggestion>) items);
        }
        return new CreatorInfoAdapter((ArrayList<Integer>) ids, (ArrayList<SnapshotEntry>) items);
    }
}
