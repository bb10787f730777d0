/*
 * Turns nullable bounds into the full long range and publishes the FilterSet's time-filtered
 * entries.
 */
package unnamed;

/**
 * Keeps only the entries from min to max (both included) from the filter menu
 * (FilterMenuDialog), run on the FilterSet's executor. Callers pass kind 1 (the time range); a
 * null bound cuts nothing on its side.
 */
public final class RangeFilterTask implements Runnable {
    public final FilterSet filterSet;
    public final Long min;
    public final Long max;
    public final int kind;

    public RangeFilterTask(FilterSet filterSet, Long min, Long max, int kind) {
        this.filterSet = filterSet;
        this.min = min;
        this.max = max;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A null min becomes 0 and a null max becomes Long.MAX_VALUE; for example min null and max
        // 5000 keeps the entries from 0 to 5000.
        filterSet.publish(filterSet.applyTimeRange(min == null ? 0L : min, max == null ? Long.MAX_VALUE : max));
    }
}
