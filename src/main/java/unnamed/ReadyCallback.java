/*
 * Adds no behaviour to TimeoutCallback; it passes the callback and both values straight to the
 * superclass.
 */
package unnamed;

/**
 * TimeoutCallback for the result of a wait that ended in time.
 */
public final class ReadyCallback extends TimeoutCallback {
    public ReadyCallback(AdapterFactory callback, Object first, Object second) {
        super(callback, first, second);
    }
}
