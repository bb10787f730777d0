/*
 * Static helpers over object arrays and collections, using the ObjectUtils base for areEqual and
 * mapCapacity. They test membership, de-duplicate into a list, grow an array by one element or by
 * a set, and turn an array or a list of NamedTuple pairs into a list or map. The converters choose
 * their result by size: an empty input gives EmptyList.INSTANCE or EmptyMap.INSTANCE, one element
 * gives an immutable singleton, and more give a new ArrayList or LinkedHashMap. distinctToList
 * relies on addAllTo to fill its set.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class ArrayUtilsKt extends ObjectUtils {
    /**
     * Returns the real size only for a Collection; any other Iterable yields the caller's fallback
     * i.
     */
    public static final int sizeOrDefault(Iterable iterable, int i) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : i;
    }

    /**
     * Linear scan that stops at the first match. A null target matches only a null slot, and
     * anything else is compared with ObjectUtils.areEqual. An empty array returns false.
     */
    public static final boolean containsElement(Object obj, Object[] objArr) {
        if (obj == null) {
            int length = objArr.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                } else if (objArr[index] == null) {
                    break;
                } else {
                    index++;
                }
            }
            if (index < 0) {
                return false;
            }
            return true;
        }
        int length = objArr.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (ObjectUtils.areEqual(obj, objArr[index])) {
                break;
            } else {
                index++;
            }
        }
        if (index < 0) {
            return false;
        }
        return true;
    }

    public static final List distinctToList(Object[] objArr) {
        // The LinkedHashSet drops repeats but keeps first-seen order, so [b, a, b] becomes [b, a].
        LinkedHashSet linkedHashSet = new LinkedHashSet(ObjectUtils.mapCapacity(objArr.length));
        addAllTo(linkedHashSet, objArr);
        return CollectionsKt.toMutableList(linkedHashSet);
    }

    public static final Object[] plusElement(Object obj, Object[] objArr) {
        int length = objArr.length;
        // Arrays.copyOf keeps the array's runtime component type and pads the new last slot with
        // null, which is then overwritten: [a, b] plus c gives [a, b, c].
        Object[] copyOf = Arrays.copyOf(objArr, length + 1);
        copyOf[length] = obj;
        return copyOf;
    }

    public static final <T> T[] plusSetToArray(HashSet hashSet, T[] objArr) {
        int length = objArr.length;
        // The copy has room for the set after the original elements, and set entries are written
        // from index length on, in the set's iteration order. An entry not assignable to the
        // array's component type throws ArrayStoreException.
        Object[] copyOf = Arrays.copyOf(objArr, hashSet.size() + length);
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            copyOf[length] = it.next();
            length++;
        }
        return (T[]) copyOf;
    }

    public static final void addAllTo(AbstractCollection abstractCollection, Object[] objArr) {
        for (Object obj : objArr) {
            abstractCollection.add(obj);
        }
    }

    public static final List arrayToList(Object[] objArr) {
        List list;
        int length = objArr.length;
        if (length != 0) {
            if (length != 1) {
                list = new ArrayList(new ArrayIterable(objArr, false));
            } else {
                list = Collections.singletonList(objArr[0]);
            }
            return list;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Every element must be a NamedTuple, or the cast throws. With repeated first values the later pair
     * wins. A single pair gives an immutable singletonMap.
     */
    public static final Map toMapFromPairs(ArrayList arrayList) {
        Map emptyMap = EmptyMap.INSTANCE;
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                // A key that appears again keeps its first insertion position while its value is
                // replaced, so (a,1), (b,2), (a,3) iterates as a=3, b=2.
                LinkedHashMap linkedHashMap = new LinkedHashMap(ObjectUtils.mapCapacity(arrayList.size()));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    NamedTuple pair = (NamedTuple) it.next();
                    linkedHashMap.put(pair.first, pair.second);
                }
                return linkedHashMap;
            }
            NamedTuple only = (NamedTuple) arrayList.get(0);
            return Collections.singletonMap(only.first, only.second);
        }
        return emptyMap;
    }
}
