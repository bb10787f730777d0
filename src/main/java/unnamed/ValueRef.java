/*
 * Mutable box with a public field: a caller hands it to other code, then reads back whatever value
 * that code stored.
 */
package unnamed;

import java.io.Serializable;

/**
 * A cell holding one value that the code it is handed to may set.
 */
public final class ValueRef<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        // A null value prints as "null" rather than throwing.
        return String.valueOf(value);
    }
}
