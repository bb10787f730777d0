/*
 * Holds selectable items for a RecyclerView adapter, in three lists: the items, the filtered
 * items, and the selected identifiers. The constructor seeds the filtered list, puts preselected
 * items first, and copies that order into items. The adapter is built from the selected-identifier
 * and item lists.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Item supplies its own identifier. Adapter is whatever type the factory returns, cast without a
 * check.
 */
public class ItemSelectionList<Identifier, Item extends Identifiable & Selectable<Identifier>, Adapter extends RecyclerView.Adapter<?>> {

    public Defaults filterMode;
    public final Adapter adapter;

    public final ExecutorService executor;

    public final ArrayList<Item> filteredItems;

    public final ArrayList<Item> items;

    public final ArrayList<Identifier> selectedIds;

    public final SearchTextWatcher selectionHelper;

    public final String unknownLabel;

    public ItemSelectionList(AdapterFactory adapterFactory, ArrayList<Item> arrayList, Identifier[] identifierArr, Defaults filterMode) {
        this.filterMode = filterMode;
        ArrayList<Identifier> arrayList2 = new ArrayList<>();
        this.selectedIds = arrayList2;
        ArrayList<Item> arrayList3 = new ArrayList<>();
        this.filteredItems = arrayList3;
        ArrayList<Item> arrayList4 = new ArrayList<>();
        this.items = arrayList4;
        // The factory receives the selectedIds and items lists while they are still empty. They
        // are filled only later in this constructor.
        this.adapter = (Adapter) adapterFactory.createAdapter(arrayList2, arrayList4);
        // A single-thread executor runs submitted tasks one at a time, in the order they are
        // submitted.
        this.executor = Executors.newSingleThreadExecutor();
        // The app context must be available before any instance is built, or this line fails.
        this.unknownLabel = App.Companion.getAppContext().getString(R.string.unknown);
        // The watcher receives this list while construction is still in progress.
        this.selectionHelper = new SearchTextWatcher(this);
        // An empty identifier array keeps the input order and leaves nothing selected.
        if (!(identifierArr.length == 0)) {
            // selected items come first, the rest keep their order
            ArrayList arrayList5 = new ArrayList();
            Iterator<Item> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Item next = it2.next();
                // A null item has a null identifier. It counts as selected only if identifierArr
                // contains null.
                Object identifier = next != null ? next.getIdentifier() : null;
                // Matching uses equals. For items A, B, C and ids [C], filteredItems becomes C, A,
                // B.
                if (ArraysKt.contains(identifierArr, identifier)) {
                    arrayList3.add(next);
                } else {
                    arrayList5.add(next);
                }
            }
            arrayList3.addAll(arrayList5);
            // Every given identifier is recorded, including ones that match no item.
            CollectionsKt.addAll(arrayList2, identifierArr);
        } else {
            arrayList3.addAll(arrayList);
        }
        // items starts with the same contents and order as filteredItems.
        arrayList4.addAll(arrayList3);
    }
}
