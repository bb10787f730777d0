/*
 * cancel() marks the signal canceled once and runs the current listener outside the lock.
 * setOnCancelListener waits for that call to finish and runs a newly set listener right away if
 * cancellation already happened.
 */
package unnamed;

public final class CancelSignal {
    public boolean canceled;
    public boolean running;
    public OnCancelListener listener;
    public interface OnCancelListener {
        void onCancel();
    }
    public final void cancel() {
        OnCancelListener current;
        synchronized (this) {
            // Repeat calls return here, so cancel() runs a listener only on its first call.
            if (canceled) {
                return;
            }
            canceled = true;
            running = true;
            current = listener;
        }
        if (current != null) {
            try {
                current.onCancel();
            }
            catch (Throwable t) {
                // Even when the listener throws, running is cleared and waiters are woken before
                // the throwable is rethrown, so setOnCancelListener is not left waiting.
                synchronized (this) {
                    running = false;
                    this.notifyAll();
                }
                throw t;
            }
        }
        synchronized (this) {
            running = false;
            this.notifyAll();
        }
    }
    public final void setOnCancelListener(final OnCancelListener listener) {
        synchronized (this) {
            // wait until a running cancel() has finished calling the previous listener
            while (running) {
                try {
                    this.wait();
                }
                catch (final InterruptedException ex) {
                }
            }
            // Setting the same listener again does nothing, so it is not rerun.
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!canceled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }
}
