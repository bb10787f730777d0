/*
 * Wraps one FilterSet job as a Runnable so it can run later, for example on an executor. The
 * constructor only keeps its four arguments, and run casts first and second to what the kind
 * needs, so a type mismatch throws ClassCastException when the job runs, not when it is made.
 */
package unnamed;

/**
 * A FilterSet's job, chosen by kind: 0 hands the shown entries (first; appended when second is
 * true) to the listener, 1 forgets the loaded entries, 2 hands the live search (first the text,
 * second the mode) to the listener.
 */
public final class FilterSetTask implements Runnable {
    public final FilterSet store;
    public final int kind;
    public final Object first;
    public final Object second;

    public FilterSetTask(FilterSet store, int kind, Object first, Object second) {
        this.store = store;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 takes the search branch.
        switch (kind) {
            case 0:
                store.listener.onStoreChanged((LogEntry[]) first, (Boolean) second);
                break;
            case 1:
                store.clearLoaded();
                break;
            default:
                store.listener.onSearchChanged((String) first, (AppFilter) second);
                break;
        }
    }
}
