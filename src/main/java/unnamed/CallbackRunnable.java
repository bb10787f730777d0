/*
 * Holds an AdapterFactory and two Boolean values given at construction, and passes the two values
 * to the factory's apply method when run.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final Object onStateRestored;
    public final AdapterFactory clipboardManager;
    public final Object onDrawerStateChanged;

    public CallbackRunnable(AdapterFactory adapterFactory, Boolean first, Boolean second) {
        this.clipboardManager = adapterFactory;
        this.onDrawerStateChanged = first;
        this.onStateRestored = second;
    }

    @Override
    public void run() {
        // The constructor's first Boolean is passed first and the second Boolean second, whatever
        // the field names suggest.
        this.clipboardManager.apply(this.onDrawerStateChanged, this.onStateRestored);
    }
}
