/*
 * Fills in FilterSet's constructor arguments and starts search loads; the work runs on the store's
 * executor.
 */
package unnamed;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import java.util.regex.Pattern;

/**
 * The main screen's FilterSet, made with the screen's defaults.
 */
public final class LogStore extends FilterSet {

    /**
     * With bit 2 of mask set, the limit is the default maximum entry count.
     */
    public LogStore(LogStoreListener listener, int limit, int mask) {
        // Bit 2 is tested with mask & 2, so a mask of 3 takes the resource value and a mask of 1
        // keeps limit. The resource text must parse as an int, or NumberFormatException is thrown
        // here.
        super(listener, (mask & 2) != 0 ? Integer.parseInt(App.getInstance().getString(R.string.max_entries_dv)) : limit);
    }

    /**
     * Sets the live search regex; null removes it. With bit 2 of mask set, deepen is true.
     */
    public static void applyRegex(LogStore store, Pattern pattern, boolean deepen, int mask) {
        if ((mask & 2) != 0) {
            deepen = true;
        }
        // Only queues a LoadTask, so the method returns before the search is applied; a null
        // pattern goes to the task unchanged.
        store.executor.submit(new LoadTask(pattern, store, deepen));
    }
}
