/*
 * Registry of SearchSuggestion callbacks keyed by Integer and kept in KeyComparator order; every
 * method locks on the instance. trackKeys plants null placeholders, and setCallback fills or voids
 * them. removeUnusedEntries drops tracked placeholders that were never filled and forgets the
 * tracked keys, while reset restores the placeholders. pendingRemovals marks keys that must stay
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;

public final class KeyedCallbackRegistry {
    public final TreeMap<Integer, SearchSuggestion> callbacks = new TreeMap<>(new KeyComparator());
    public final HashSet<Integer> pendingRemovals = new HashSet<>();
    public final HashSet<Integer> trackedKeys = new HashSet<>();

    /**
     * A differing callback on a filled key clears it to null and pins the key in pendingRemovals,
     * so later callbacks are refused. With 5→A, setting B leaves 5→null, and setting B again
     * changes nothing. A null callback always pins its key.
     */
    public final void setCallback(Integer key, SearchSuggestion searchSuggestion) {
        synchronized (this) {
            if (this.callbacks.containsKey(key)) {
                if (this.callbacks.get(key) != null) {
                    if (!ObjectUtils.areEqual(this.callbacks.get(key), searchSuggestion)) {
                        this.callbacks.put(key, null);
                        this.pendingRemovals.add(key);
                    }
                } else if (searchSuggestion != null && !this.pendingRemovals.contains(key)) {
                    this.callbacks.put(key, searchSuggestion);
                }
            } else {
                this.callbacks.put(key, searchSuggestion);
            }
            if (searchSuggestion == null) {
                this.pendingRemovals.add(key);
            }
        }
    }

    /**
     * Another name of setCallback.
     */
    public final void register(Integer key, SearchSuggestion searchSuggestion) {
        setCallback(key, searchSuggestion);
    }

    public final void trackKeys(Integer[] keys) {
        synchronized (this) {
            CollectionsKt.addAll(this.trackedKeys, keys);
            for (Integer key : keys) {
                if (!this.callbacks.containsKey(key)) {
                    this.callbacks.put(key, null);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this) {
            this.callbacks.clear();
            this.pendingRemovals.clear();
            Iterator<Integer> it = this.trackedKeys.iterator();
            while (it.hasNext()) {
                this.callbacks.put(it.next(), null);
            }
        }
    }

    public final void removeUnusedEntries() {
        synchronized (this) {
            // Copying the keys first lets entries be removed inside the loop without a
            // ConcurrentModificationException.
            Integer[] keys = this.callbacks.keySet().toArray(new Integer[0]);
            for (Integer key : keys) {
                if (this.callbacks.get(key) == null && !this.pendingRemovals.contains(key) && this.trackedKeys.contains(key)) {
                    this.callbacks.remove(key);
                }
            }
            // Once trackedKeys is cleared, a later reset leaves an empty map unless trackKeys runs
            // again.
            this.trackedKeys.clear();
        }
    }

    public final ArrayList snapshotEntries() {
        ArrayList arrayList;
        synchronized (this) {
            // The list is filled under the lock, so it reflects one consistent moment, and later
            // changes to the map do not alter it.
            arrayList = new ArrayList(this.callbacks.size());
            for (Map.Entry<Integer, SearchSuggestion> entry : this.callbacks.entrySet()) {
                arrayList.add(new SnapshotEntry(entry.getKey(), entry.getValue()));
            }
        }
        return arrayList;
    }
}
