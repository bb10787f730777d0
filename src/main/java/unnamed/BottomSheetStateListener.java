/*
 * Click handler that passes its stored int state to the stored BottomSheetBehavior's C method and
 * returns true so the click counts as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener implements OnViewClickListener {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior behavior, int i) {
        this.behavior = behavior;
        this.state = i;
    }

    @Override
    public final boolean onClick(View view) {
        this.behavior.C(this.state);
        return true;
    }
}
