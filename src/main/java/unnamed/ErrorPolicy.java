/*
 * Three merge modes that also act as dropdown suggestions. Each constant holds a string resource
 * id and resolves it through the given context. getSuggestionText reuses getLabel, so the dropdown
 * and the label always show the same words.
 */
package unnamed;

import android.content.Context;

import com.pridatia.logcat.reader.MergeMode;
import com.pridatia.logcat.reader.R;

/**
 * How one part of a loaded saved filter joins the current filter: the loaded part replaces the
 * current one, both are merged, or the current one is kept. label is the text the merge dialog's
 * dropdowns show.
 */
public enum ErrorPolicy implements MergeMode, ClickableSuggestion {
    REPLACE(R.string.merge_mode_replace),
    MERGE(R.string.merge_mode_merge),
    IGNORE(R.string.merge_mode_ignore);

    /**
     * A string resource id, not text: resolve it with getLabel.
     */
    public final int label;

    ErrorPolicy(int label) {
        this.label = label;
    }

    public final String getLabel(Context context) {
        return context.getString(this.label);
    }

    /**
     * Whether the part is changed at all.
     */
    public final boolean isActive() {
        return this != IGNORE;
    }

    @Override
    public final CharSequence getSuggestionText(Context context) {
        return getLabel(context);
    }
}
