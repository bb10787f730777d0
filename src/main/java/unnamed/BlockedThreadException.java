/*
 * Reports a blocked monitored thread, with the given thread snapshots chained as its causes.
 */
package unnamed;

public final class BlockedThreadException extends Throwable {
    public BlockedThreadException(long blocked_ms, ThreadSnapshot[] ss) {
        super("The monitored thread was blocked for at least " + blocked_ms + " milliseconds. The stack trace contains the stack traces of all threads selected for reporting. Please refer to the documentation when interpreting the stack traces.");
        // The empty stack trace leaves only the snapshots' traces in the report.
        setStackTrace(new StackTraceElement[0]);
        Throwable t = this;
        for (ThreadSnapshot snapshot : ss) {
            // initCause works once per Throwable, so each snapshot becomes the cause of the one
            // before it, in array order.
            t.initCause(snapshot);
            t = snapshot;
        }
    }
}
