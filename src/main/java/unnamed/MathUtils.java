package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pridatia.logcat.reader.R;

/**
 * Starts a StringBuilder from a text, for appending to it. An instance labels the filter dialog's
 * tabs: levels, apps, PIDs, TIDs and time range, in the pager's page order.
 */
public final class MathUtils implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] TAB_LABELS = {R.string.level_f, R.string.app_f, R.string.pid_f, R.string.tid_f, R.string.time_f};

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(TAB_LABELS[position]);
    }
}
