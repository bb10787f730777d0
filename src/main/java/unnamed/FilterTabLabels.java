/*
 * Sets each tab's title from a string resource picked by the tab's position, for use with
 * TabLayoutMediator.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pridatia.logcat.reader.R;

/**
 * Labels the filter dialog's tabs: levels, apps, PIDs, TIDs and time range, in the pager's page
 * order.
 */
public final class FilterTabLabels implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] TAB_LABELS = {R.string.level_f, R.string.app_f, R.string.pid_f, R.string.tid_f, R.string.time_f};

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes TAB_LABELS directly, so the pager must have at most five pages;
        // position 5 would throw ArrayIndexOutOfBoundsException.
        tab.setText(TAB_LABELS[position]);
    }
}
