/*
 * Chip that keeps the SearchMode it was created with. The mode is fixed at construction and
 * returned by getSearchMode; the class itself stores no text.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.pridatia.logcat.reader.SearchMode;

/**
 * A pinned search of the main screen: its text and mode.
 */
public final class SearchChip extends Chip {
    public final SearchMode searchMode;

    public SearchChip(Context context, SearchMode searchMode) {
        super(context);
        this.searchMode = searchMode;
    }

    public SearchMode getSearchMode() {
        return searchMode;
    }
}
