/*
 * Holds one view for the mode dropdown's click handler, set once in the constructor.
 */
package unnamed;

import android.view.View;

/**
 * The views of a list tab as the mode dropdown's click handler sees them: view is the filter-mode
 * dropdown.
 */
public class FragmentBinding {
    public final View view;

    public FragmentBinding(View view) {
        this.view = view;
    }
}
