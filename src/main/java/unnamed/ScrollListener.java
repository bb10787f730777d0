/*
 * Contract the main list implements so that menu actions can change how many message lines entries
 * show. collapse and expand act on one entry, while the other methods act on groups chosen by the
 * implementer's expanded and selected state.
 */
package unnamed;

/**
 * Collapse and expand commands of the main list that the row menu (ContextMenuFragment) gives;
 * an expanded entry shows all lines of its message, a collapsed one the first lines (the line count
 * setting).
 */
public interface ScrollListener {
    void collapse(LogEntry entry);

    void expand(LogEntry entry);

    /** Collapses every expanded entry. */
    void collapseAll();

    /** Expands every selected entry. */
    void expandSelected();

    /** Collapses every selected entry. */
    void collapseSelected();
}
