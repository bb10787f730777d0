package unnamed;

/**
 * Selection commands of the main list that the row menu (ContextMenuFragment) gives; the list's
 * adapter carries them out.
 */
public interface LogActions {
    /** Ends selection mode and unselects every entry. */
    void clearSelection();

    /** Selects the entry and starts selection mode. */
    void select(LogEntry entry);

    /** Selects every listed entry. */
    void selectAll();

    /** Selects every entry between this one and the nearest selected one, both included. */
    void selectAllBetween(LogEntry entry);
}
