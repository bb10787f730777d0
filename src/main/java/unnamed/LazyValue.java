/*
 * Caches one value behind double-checked locking, so after the first call a read takes no lock.
 */
package unnamed;

/**
 * A value made by its factory on the first getValue call, then kept and returned by every later
 * call. Threads that ask at the same time wait for the one that makes it.
 */
public final class LazyValue<T> {
    private ValueFactory<? extends T> factory;
    private volatile boolean initialized;
    private T value;

    public LazyValue(ValueFactory<? extends T> factory) {
        this.factory = factory;
    }

    public T getValue() {
        // initialized is volatile, so a thread that sees true also sees the value written before
        // it.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = factory.invoke();
                    initialized = true;
                    // Dropping the factory lets it be collected; if invoke throws, initialized
                    // stays false, the factory is kept, and the next call tries again.
                    factory = null;
                }
            }
        }
        return value;
    }
}
