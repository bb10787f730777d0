/*
 * Adds nothing to ItemSelectionList: the constructor passes the adapter factory, items, selected
 * ids and filter mode through unchanged. Item must be both Identifiable and Selectable, and the
 * adapter may be any RecyclerView adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The state of a list tab (apps, PIDs, TIDs): its items, the ticked ids, the filter mode, the
 * search field's watcher and the list's adapter, all kept by ItemSelectionList.
 */
public final class SearchParameters<Identifier, Item extends Identifiable & Selectable<Identifier>, Adapter extends RecyclerView.Adapter<?>>
        extends ItemSelectionList<Identifier, Item, Adapter> {

    public SearchParameters(AdapterFactory adapterFactory, ArrayList<Item> items, Identifier[] selectedIds, Defaults filterMode) {
        super(adapterFactory, items, selectedIds, filterMode);
    }
}
