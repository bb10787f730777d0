package unnamed;

import java.io.Serializable;

public final class ValueHolder2<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        // A null value prints as "null" rather than throwing.
        return String.valueOf(value);
    }
}
