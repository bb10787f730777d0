/*
 * Gives a view an accessibility description chosen by whether e_4 of the given calendar object is
 * visible.
 */
package unnamed;

import android.view.View;

import com.pridatia.logcat.reader.R;

public final class ToggleAccessibilityDelegate extends AccessibilityDelegateBase {
    public final com.google.android.material.datepicker.c calendarFragment;

    public ToggleAccessibilityDelegate(com.google.android.material.datepicker.c calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        // The base delegate fills in the node first, so the description set below replaces any it
        // set.
        delegate.onInitializeAccessibilityNodeInfo(host, info.info);
        // Visibility 0 is View.VISIBLE. While e_4 is shown the toggle-to-year string is chosen,
        // otherwise toggle-to-day. The resource id goes to Q and the result becomes the
        // description.
        String decodded = this.calendarFragment.Q(this.calendarFragment.e_4.getVisibility() == 0 ? R.string.mtrl_picker_toggle_to_year_selection : R.string.mtrl_picker_toggle_to_day_selection);
        info.setContentDescription(decodded);
    }

}
