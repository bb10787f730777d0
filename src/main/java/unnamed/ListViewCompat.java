package unnamed;

import android.widget.ListView;

/**
 * Static forwarders that call the ListView scroll methods directly, with no version check.
 */
public final class ListViewCompat {
    /**
     * Compatibility method to access {@link ListView#canScrollList(int)}.
     */
    public static boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }

    /**
     * Compatibility method to access {@link ListView#scrollListBy(int)}.
     */
    public static void scrollListBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
