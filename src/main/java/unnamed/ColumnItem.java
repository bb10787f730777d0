/*
 * Each source kind carries fixed flags that the source dialog reads to decide which controls to
 * show, plus a string resource for its label. The constructor stores its one streaming argument in
 * both hasPackage and streaming, so the two always agree. getSuggestionText lets the kinds fill a
 * dropdown directly.
 */
package unnamed;

import android.content.Context;

import com.pridatia.logcat.reader.R;

/**
 * The kinds of log source, in the order the source dialog lists them: the live logcat of chosen
 * buffers, the current log through a root shell, a document, the kernel log and the default log.
 * The flags say which parts of the source dialog a kind uses: a file, an update mode (hasPackage,
 * true for the kinds that can stream), buffers, and the switch.
 */
public enum ColumnItem implements ClickableSuggestion {
    /**
     * Only FILTERED uses buffers and the switch, and only URI uses a file. FILTERED and CURRENT
     * are the kinds that stream.
     */
    FILTERED(R.string.source_filtered, false, true, true, SourceMode.SWITCH),
    CURRENT(R.string.source_current, false, true, false, null),
    URI(R.string.source_uri, true, false, false, null),
    CRASH(R.string.source_crash, false, false, false, null),
    DEFAULT(R.string.source_default, false, false, false, null);

    /** String resource of the kind's name. */
    public final int label;
    public final boolean hasFile;
    /** Whether the kind offers an update mode. */
    public final boolean hasPackage;
    public final boolean hasBuffers;
    /** SWITCH when the kind shows the switch, else null. */
    public final SourceMode mode;
    /** Whether a request of this kind can keep reading. */
    public final boolean streaming;

    /**
     * The third argument is streaming and the fourth hasBuffers. So URI reads as file yes, stream
     * no, buffers no.
     */
    ColumnItem(int label, boolean hasFile, boolean streaming, boolean hasBuffers, SourceMode mode) {
        this.label = label;
        this.hasFile = hasFile;
        this.hasPackage = streaming;
        this.hasBuffers = hasBuffers;
        this.mode = mode;
        this.streaming = streaming;
    }

    @Override
    public final String getSuggestionText(Context context) {
        // Looked up on each call, so the text follows the context's current configuration.
        return context.getString(label);
    }

    /**
     * Extra control of a source kind.
     */
    public enum SourceMode {
        SWITCH
    }
}
