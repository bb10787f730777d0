package unnamed;

import com.pridatia.logcat.reader.ui.main.LogAdapter;

/**
 * The main screen as the list adapter's listener.
 */
public interface LogAdapterListener extends LogAdapter.ItemListener {
}
