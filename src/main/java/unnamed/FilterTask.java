/*
 * Picks the side of a time cut by kind, asks the store's applyTimeRange for the result and hands
 * it to the same store's publish.
 */
package unnamed;

/**
 * Cuts the list by time from the filter menu (FilterMenuDialog), run on the FilterSet's
 * executor: kind 0 hides the entries before bound, kind 1 those after it. A null bound (no
 * entries chosen) cuts nothing on its side.
 */
public final class FilterTask implements Runnable {
    public final FilterSet filterSet;
    public final Long bound;
    public final int kind;

    public FilterTask(FilterSet filterSet, Long bound, int kind) {
        this.filterSet = filterSet;
        this.bound = bound;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // Kind 0 passes the bound, or 0 when it is null, as the first argument, and the
            // store's earliestTime as the second.
            filterSet.publish(filterSet.applyTimeRange(bound == null ? 0L : bound, filterSet.earliestTime));
        } else {
            // Kind 1, and any kind other than 0, passes the store's nowTime first and the bound
            // second, with Long.MAX_VALUE used for a null bound.
            filterSet.publish(filterSet.applyTimeRange(filterSet.nowTime, bound == null ? Long.MAX_VALUE : bound));
        }
    }
}
