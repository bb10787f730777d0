/*
 * Pairs a document source with the time it was chosen and gives it a label for the suggestion
 * list.
 */
package unnamed;

import android.content.Context;

/**
 * A document in the list of recently opened log files, with the time it was last chosen.
 */
public final class RecentFile implements ClickableSuggestion {

    public final DocumentUriSource source;
    public final long timestamp;

    public RecentFile(DocumentUriSource source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }

    /** The document's name, or its Uri when it has none. */
    @Override
    public final String getSuggestionText(Context context) {
        String title = source.getTitle();
        // Using the Uri string as the fallback means a document without a title still gets a
        // label.
        return title != null ? title : source.getPath().toString();
    }
}
