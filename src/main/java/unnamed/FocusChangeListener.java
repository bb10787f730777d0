/*
 * Mirrors the view's focus into the delegate's editTextHasFocus flag, then calls its refreshState.
 */
package unnamed;

import android.view.View;

/**
 * Passes focus state updates to the presenter.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final DropdownMenuEndIconDelegate presenter;

    public FocusChangeListener(DropdownMenuEndIconDelegate presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        presenter.editTextHasFocus = hasFocus;
        presenter.refreshState();

        // Losing focus also deactivates the dropdown popup and resets dropdownPopupDirty; gaining
        // focus leaves both alone.
        if (!hasFocus) {
            presenter.setDropdownPopupActive(false);
            presenter.dropdownPopupDirty = false;
        }
    }
}
