/*
 * Long-click handler for a row of LogAdapter that passes the row's entry to the adapter's
 * long-click listener and returns that listener's answer as whether the click was consumed.
 */
package unnamed;

import android.view.View;

import com.pridatia.logcat.reader.ui.main.LogAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final LogAdapter.LogItemHolder holder;
    public final LogAdapter owner;

    public ItemLongClickListener(LogAdapter.LogItemHolder logItemHolder, LogAdapter logAdapter) {
        this.holder = logItemHolder;
        this.owner = logAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        EncodedStrings.get(-144980897373557L);
        EncodedStrings.get(-144933652733301L);
        LogEntry entry = this.holder.entry;
        // Returns false, leaving the event unconsumed, when the holder has no entry, the adapter
        // has no listener, or the listener returns null; the listener is read at click time, so
        // replacing it on the adapter takes effect at once.
        if (entry != null) {
            LogAdapter.ItemListener listener = this.owner.longClickListener;
            Boolean handled;
            if (listener != null) {
                handled = listener.onItemLongClick(entry);
            } else {
                handled = null;
            }
            if (handled != null) {
                return handled;
            }
        }
        return false;
    }
}
