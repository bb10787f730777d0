package unnamed;

/**
 * Hands a two-value result to a callback on the thread that runs it (BackgroundTask posts it to
 * the main looper): the timed-out result of a wait.
 */
public class TimeoutCallback implements Runnable {
    public final AdapterFactory callback;
    public final Object first;
    public final Object second;

    public TimeoutCallback(AdapterFactory callback, Object first, Object second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        callback.invoke(first, second);
    }
}
