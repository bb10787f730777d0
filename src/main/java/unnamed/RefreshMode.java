/*
 * Three ranked levels of refresh, merged by keeping the higher one.
 */
package unnamed;

/**
 * How much of a FilterSet's shown list a filter change makes stale: nothing, only the shown
 * entries (the change can only hide more), or all loaded entries.
 */
public enum RefreshMode {
    NONE,
    DEEPEN,
    FULL;

    /**
     * The stronger of this mode and other.
     */
    public final RefreshMode combine(RefreshMode other) {
        // Declaration order is the strength order: DEEPEN.combine(FULL) is FULL,
        // FULL.combine(null) is FULL.
        return other != null && other.ordinal() > ordinal() ? other : this;
    }
}
