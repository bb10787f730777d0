/*
 * Declares one two-argument function and two default methods that pass their arguments straight to
 * it, so an implementation writes update only.
 */
package unnamed;

/**
 * A function of two values. Its callers name the call update (a key and a value), invoke (a
 * result pair) or createAdapter (the ticked ids and the shown items of a list, giving the list's
 * adapter); all three are the one function.
 */
public interface AdapterFactory {
    Object update(Object first, Object second);

    default Object invoke(Object first, Object second) {
        return update(first, second);
    }

    default Object createAdapter(Object selectedIds, Object items) {
        return update(selectedIds, items);
    }
}
