/*
 * Bundles a filter, the merge choices and a report flag into a Runnable that runs a new
 * SyncRefsTask on the calling thread.
 */
package unnamed;

/**
 * Applies a filter (from the filter dialog or a loaded saved filter) to the store part by part,
 * as the merge choices say: SyncRefsTask does the work; report tells the screen of a changed live
 * search or changed chips.
 */
public final class ApplyFilterTask implements Runnable {
    public final FilterSet store;
    public final LogFilter filter;
    public final MergeChoices choices;
    public final boolean report;

    public ApplyFilterTask(FilterSet store, LogFilter filter, MergeChoices choices, boolean report) {
        this.store = store;
        this.filter = filter;
        this.choices = choices;
        this.report = report;
    }

    @Override
    public final void run() {
        // The choices object must also be a StartupGate; anything else throws ClassCastException
        // here.
        new SyncRefsTask(store, filter, (StartupGate) choices, report).run();
    }
}
