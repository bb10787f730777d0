package unnamed;

import java.util.List;

/**
 * Hears of the results of a FilterSet's changes, on the main thread.
 */
public interface LogStoreListener {
    /**
     * The entries shown now; appended when entries were added to the end.
     */
    void onStoreChanged(LogEntry[] shown, boolean appended);

    /**
     * The store changed the chips itself.
     */
    void onChipsChanged(List<NamedTuple<String, AppFilter>> chips);

    /**
     * The store changed the live search itself; no text means no search.
     */
    void onSearchChanged(String text, AppFilter mode);
}
