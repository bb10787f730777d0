/*
 * Groups the views of two unrelated layouts in one type so that both can be handled as a
 * FragmentBinding. Which layout a holder came from is told only by which fields are null. Reading
 * a field that belongs to the other layout gives null, so callers must know which constructor
 * built the holder. All fields are typed View, so users cast them back to their real kind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pridatia.logcat.reader.ui.dialogs.CustomAutoCompleteTV;

/**
 * The views of one of two layouts: the filter dialog (dialog_filter: buttons, tabs, pager) or a
 * list tab (fragment_creator_infos: mode dropdown, search field, list). The constructor used
 * decides which fields are set; the others stay null.
 */
public final class SearchHolder extends FragmentBinding {
    /**
     * Set by both constructors: a ConstraintLayout for the dialog and a RelativeLayout for the
     * list tab.
     */
    public final View root;
    public final View btnCancel;
    public final View btnOk;
    public final View buttonLayout;
    public final View tabLayout;
    public final View viewPager;
    public final View filterModeView;
    public final View searchEditText;
    public final View filterModeDropDown;
    public final View searchLayout;
    public final View recyclerView;

    /** dialog_filter. */
    public SearchHolder(ConstraintLayout root, Button btnCancel, Button btnOk, RelativeLayout buttonLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        // The dialog form passes null to FragmentBinding, so whatever that base class holds stays
        // null for this form.
        super(null);
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.buttonLayout = buttonLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // The other layout's fields are assigned null explicitly because each constructor must
        // assign every final field.
        this.filterModeView = null;
        this.searchEditText = null;
        this.filterModeDropDown = null;
        this.searchLayout = null;
        this.recyclerView = null;
    }

    /** fragment_creator_infos; the dropdown is also the binding's view. */
    public SearchHolder(RelativeLayout root, CustomAutoCompleteTV filterModeView, TextInputEditText searchEditText, TextInputLayout filterModeDropDown, TextInputLayout searchLayout, RecyclerView recyclerView) {
        super(filterModeView);
        this.root = root;
        this.btnCancel = null;
        this.btnOk = null;
        this.buttonLayout = null;
        this.tabLayout = null;
        this.viewPager = null;
        this.filterModeView = filterModeView;
        this.searchEditText = searchEditText;
        this.filterModeDropDown = filterModeDropDown;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
    }
}
