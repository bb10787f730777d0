/*
 * Offers only a companion, whose create builds a SearchParameters for a PID or TID tab.
 */
package unnamed;

import com.pridatia.logcat.reader.FilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the state of the filter dialog's PID or TID tab from the ids the store has seen.
 */
public final class LevelSelection {
    public static final Companion Companion = new Companion();

    private LevelSelection() {
    }

    public static final class Companion {
        /**
         * The tab's list of the given SnapshotEntry rows (ticked ids first), the ticked ids and
         * the mode.
         */
        @SuppressWarnings("unchecked")
        public SearchParameters create(List snapshotEntries, Integer[] selected, FilterType mode) {
            // ListAdapterFactory kind 1 makes the CreatorInfoAdapter for these rows. The rows are
            // copied into a new ArrayList, so later changes to the caller's list do not reach the
            // tab. mode must be a Defaults or the cast fails.
            return new SearchParameters(
                    new ListAdapterFactory(1), new ArrayList<SnapshotEntry>(snapshotEntries), selected, (Defaults) mode);
        }
    }
}
