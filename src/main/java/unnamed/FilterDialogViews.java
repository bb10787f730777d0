/*
 * Holds the views of one inflated layout, a ScrollView root with four CustomAutoCompleteTV inputs,
 * a ChipGroup, a close button, a nested ButtonsBinding, two RelativeLayouts, a switch and two
 * TextInputLayouts, so callers reach each view through a final field instead of looking it up
 * again.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pridatia.logcat.reader.ui.dialogs.CustomAutoCompleteTV;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class FilterDialogViews {
    public final ScrollView scrollView;
    public final CustomAutoCompleteTV tagInput;
    public final CustomAutoCompleteTV pidInput;
    public final CustomAutoCompleteTV messageInput;
    public final CustomAutoCompleteTV packageInput;
    public final ChipGroup chipGroup;
    public final ImageButton closeButton;
    /**
     * A nested binding object rather than a single view; its own fields give the views inside it.
     */
    public final ButtonsBinding toolbarButtons;
    public final RelativeLayout buttonLayout;
    public final RelativeLayout mainLayout;
    public final SwitchMaterial filterSwitch;
    public final TextInputLayout tagLayout;
    public final TextInputLayout messageLayout;

    /**
     * Stores each argument unchanged in the field of the same name; nothing is checked here, so a
     * null argument stays null.
     */
    public FilterDialogViews(ScrollView scrollView, CustomAutoCompleteTV tagInput, CustomAutoCompleteTV pidInput, CustomAutoCompleteTV messageInput, CustomAutoCompleteTV packageInput, ChipGroup chipGroup, ImageButton closeButton, ButtonsBinding toolbarButtons, RelativeLayout buttonLayout, RelativeLayout mainLayout, SwitchMaterial filterSwitch, TextInputLayout tagLayout, TextInputLayout messageLayout) {
        this.scrollView = scrollView;
        this.tagInput = tagInput;
        this.pidInput = pidInput;
        this.messageInput = messageInput;
        this.packageInput = packageInput;
        this.chipGroup = chipGroup;
        this.closeButton = closeButton;
        this.toolbarButtons = toolbarButtons;
        this.buttonLayout = buttonLayout;
        this.mainLayout = mainLayout;
        this.filterSwitch = filterSwitch;
        this.tagLayout = tagLayout;
        this.messageLayout = messageLayout;
    }
}
