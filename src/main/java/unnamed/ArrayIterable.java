/*
 * Wraps an array as a collection so copying code can take it through toArray. Size and iteration
 * read the backing array directly, with no copy. toArray is the one place that may copy.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A fixed-size collection view of an array, for copying the array into a list.
 */
public final class ArrayIterable<T> extends AbstractCollection<T> {
    private final T[] values;
    /**
     * True when the array was made for a varargs call and is not shared, so toArray may hand it
     * out as it is when it is an Object[].
     */
    private final boolean isVarargs;

    public ArrayIterable(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public Object[] toArray() {
        // The exact-class check matters. A String[] typed as T[] must be copied into a real
        // Object[]; otherwise a caller storing another type into the returned array would get an
        // ArrayStoreException.
        if (isVarargs && values.getClass() == Object[].class) {
            return values;
        }
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
