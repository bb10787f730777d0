/*
 * A doubly linked list of read-only key/value nodes, searched by a linear scan on key, that keeps
 * its open iterators valid while nodes are removed. iterator() creates an AscendingIterator over
 * the current head-to-tail range and registers it in a weak map of removal listeners. remove()
 * notifies every registered listener with the doomed node before unlinking it, so each listener
 * can still follow that node's links to move its cursor or end. equals, hashCode and toString all
 * walk the list through iterator(), so each of them registers a new listener too.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Linked list of entries whose live iterators are notified when a node is removed.
 */
public class ModifiableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Only the keys matter; the values are placeholders. Weak keys let an iterator be
     * garbage-collected once callers drop it, with no explicit unregister step.
     */
    public final WeakHashMap<RemovalListener<K, V>, Boolean> removalListeners = new WeakHashMap<>();
    /**
     * Counts linked nodes; remove decrements it only when the key is found.
     */
    public int size = 0;
    public MapNode<K, V> head;
    public MapNode<K, V> tail;

    /**
     * Called by remove with the node about to be unlinked, while its previous and next links are
     * still intact.
     */
    public static abstract class RemovalListener<K, V> {
        public abstract void onNodeRemoved(MapNode<K, V> node);
    }

    public static final class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        public AscendingIterator(MapNode<K, V> start, MapNode<K, V> end) {
            super(start, end);
        }

        @Override
        public final MapNode<K, V> previousNode(MapNode<K, V> node) {
            return node.previous;
        }

        @Override
        public final MapNode<K, V> nextNode(MapNode<K, V> node) {
            return node.next;
        }
    }

    /**
     * Yields nodes from cursor through end inclusive, with the direction supplied by the subclass
     * through nextNode and previousNode; a null cursor means the iterator is exhausted.
     */
    public static abstract class LinkedIterator<K, V> extends RemovalListener<K, V> implements Iterator {
        public MapNode<K, V> end;
        public MapNode<K, V> cursor;

        public LinkedIterator(MapNode<K, V> start, MapNode<K, V> end) {
            this.end = end;
            this.cursor = start;
        }

        public abstract MapNode<K, V> previousNode(MapNode<K, V> node);

        public abstract MapNode<K, V> nextNode(MapNode<K, V> node);

        /**
         * Keeps the remaining range valid after a removal. Example: with list A,B,C, cursor B and
         * end C, removing C moves end back to B; removing B instead moves cursor to C.
         */
        @Override
        public final void onNodeRemoved(MapNode<K, V> node) {
            MapNode<K, V> oldEnd = this.end;
            // The removed node is the only one left in the range, so the range becomes empty and
            // hasNext turns false.
            if (oldEnd == node && node == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            MapNode<K, V> currentEnd = this.end;
            // previousNode reads the removed node's old link, which still works only because
            // remove notifies listeners before it relinks.
            if (currentEnd == node) {
                this.end = previousNode(currentEnd);
            }
            MapNode<K, V> currentCursor = this.cursor;
            if (currentCursor == node) {
                MapNode<K, V> newEnd = this.end;
                MapNode<K, V> following;
                if (currentCursor == newEnd || newEnd == null) {
                    following = null;
                } else {
                    following = nextNode(currentCursor);
                }
                this.cursor = following;
            }
        }

        @Override
        public final boolean hasNext() {
            return this.cursor != null;
        }

        /**
         * Returns the cursor node itself as the entry, then advances; the node equal to end is the
         * last one returned, after which the cursor becomes null.
         */
        @Override
        public final Object next() {
            MapNode<K, V> current = this.cursor;
            MapNode<K, V> last = this.end;
            MapNode<K, V> following = (current == last || last == null) ? null : nextNode(current);
            this.cursor = following;
            return current;
        }
    }

    /**
     * Swaps the two directions, so a range given from a later node to an earlier one is walked
     * backwards through previous links.
     */
    public static final class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        public DescendingIterator(MapNode<K, V> start, MapNode<K, V> end) {
            super(start, end);
        }

        @Override
        public final MapNode<K, V> previousNode(MapNode<K, V> node) {
            return node.next;
        }

        @Override
        public final MapNode<K, V> nextNode(MapNode<K, V> node) {
            return node.previous;
        }
    }

    /**
     * Key and value are final and setValue throws, so entries are read-only. equals and hashCode
     * call methods on key and value directly, so both must be non-null.
     */
    public static final class MapNode<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public MapNode<K, V> next;
        public MapNode<K, V> previous;

        public MapNode(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MapNode)) {
                return false;
            }
            MapNode other = (MapNode) obj;
            Object otherKey = other.key;
            // Only key and value are compared, not links, so two distinct nodes holding the same
            // pair are equal.
            if (this.key.equals(otherKey) && this.value.equals(other.value)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Example: a key hashing to 5 and a value hashing to 3 give 5 ^ 3 = 6.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Reads the enclosing list's head. atStart means the next call to next() should return the
     * head, either because next() has not been called yet or because the cursor was removed while
     * it sat at the head.
     */
    public final class ListenedIterator extends RemovalListener<K, V> implements Iterator {
        public MapNode<K, V> cursor;
        public boolean atStart = true;

        /**
         * Steps the cursor back to its predecessor. Example: with list A,B,C and cursor B,
         * removing B sets cursor A, and once unlinking finishes A.next is C, so next() yields C.
         */
        @Override
        public final void onNodeRemoved(MapNode<K, V> node) {
            if (node == this.cursor) {
                MapNode<K, V> previous = node.previous;
                this.cursor = previous;
                this.atStart = previous == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (this.atStart) {
                return ModifiableLinkedMap.this.head != null;
            }
            MapNode<K, V> current = this.cursor;
            return (current == null || current.next == null) ? false : true;
        }

        @Override
        public final Object next() {
            MapNode<K, V> following;
            if (this.atStart) {
                this.atStart = false;
                following = ModifiableLinkedMap.this.head;
            } else {
                MapNode<K, V> current = this.cursor;
                following = current != null ? current.next : null;
            }
            this.cursor = following;
            return following;
        }
    }

    /**
     * Returns the first node whose key equals the argument, or null when none does; the cost grows
     * linearly with the list length.
     */
    public MapNode<K, V> find(K key) {
        MapNode<K, V> node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Returns the removed node's value, or null when no node has the key; in that case the list
     * and size stay unchanged.
     */
    public V remove(K key) {
        MapNode<K, V> found = find(key);
        if (found == null) {
            return null;
        }
        this.size--;
        // Listeners run before any link changes so they can still navigate from the removed node.
        if (!this.removalListeners.isEmpty()) {
            Iterator<RemovalListener<K, V>> it = this.removalListeners.keySet().iterator();
            while (it.hasNext()) {
                it.next().onNodeRemoved(found);
            }
        }
        MapNode<K, V> previous = found.previous;
        MapNode<K, V> next = found.next;
        // A missing predecessor means the node was the head, so the head moves to the successor.
        if (previous != null) {
            previous.next = next;
        } else {
            this.head = next;
        }
        // A missing successor means the node was the tail, so the tail moves back to the
        // predecessor.
        MapNode<K, V> following = found.next;
        if (following != null) {
            following.previous = previous;
        } else {
            this.tail = previous;
        }
        // Detaches the removed node so it no longer points into the list.
        found.previous = null;
        found.next = null;
        return found.value;
    }

    /**
     * Requires equal size and equal entries in the same order. Example: [a=1, b=2] and [b=2, a=1]
     * are not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModifiableLinkedMap)) {
            return false;
        }
        ModifiableLinkedMap other = (ModifiableLinkedMap) obj;
        if (this.size != other.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator otherIt = other.iterator();
        while (it.hasNext() && otherIt.hasNext()) {
            Map.Entry<K, V> entry = it.next();
            Object otherEntry = otherIt.next();
            // Two null entries count as a match, while a null on only one side makes the lists
            // unequal.
            if (entry == null && otherEntry == null) {
                continue;
            } else if (entry != null) {
                if (!entry.equals(otherEntry)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Entries left on either side after the loop mean the walked lengths differ, even though
        // the size fields matched.
        if (it.hasNext() || otherIt.hasNext()) {
            equal = false;
        }
        return equal;
    }

    /**
     * Sums the entry hashes with wrapping int addition, so the result does not depend on order.
     * Example: entries hashing to 6 and 9 give 15.
     */
    @Override
    public final int hashCode() {
        int hash = 0;
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            hash += it.next().hashCode();
        }
        return hash;
    }

    /**
     * Each call adds a new listener so this iterator survives later removals.
     */
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator<>(this.head, this.tail);
        this.removalListeners.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    /**
     * Produces text such as "[a=1, b=2]", or "[]" when the list is empty.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
