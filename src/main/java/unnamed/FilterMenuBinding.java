/*
 * Holds the root scroll view and the fourteen buttons of the filter menu as final fields, set once
 * in the constructor. It has no logic of its own. Apps, levels, PIDs, tags and TIDs each get a
 * keep button and a hide button. Time gets three buttons, and there is one cancel button.
 */
package unnamed;

import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of layout dialog_filter_menu (filter by the values of chosen entries).
 */
public final class FilterMenuBinding {
    public final ScrollView rootView;
    public final MaterialButton btnAppBlacklist;
    public final MaterialButton btnAppWhitelist;
    public final MaterialButton btnCancel;
    public final MaterialButton btnLevelBlacklist;
    public final MaterialButton btnLevelWhitelist;
    public final MaterialButton btnPidBlacklist;
    public final MaterialButton btnPidWhitelist;
    public final MaterialButton btnTagBlacklist;
    public final MaterialButton btnTagWhitelist;
    public final MaterialButton btnTidBlacklist;
    public final MaterialButton btnTidWhitelist;
    public final MaterialButton btnTimeAfterBlacklist;
    public final MaterialButton btnTimeBeforeBlacklist;
    public final MaterialButton btnTimeBetween;

    /**
     * The parameters follow the field order: the root first, then the buttons in alphabetical
     * order. Every button has the same type, so a caller who swaps two of them still compiles but
     * wires the wrong view; keep the order when adding a button.
     */
    public FilterMenuBinding(ScrollView rootView, MaterialButton btnAppBlacklist,
            MaterialButton btnAppWhitelist, MaterialButton btnCancel, MaterialButton btnLevelBlacklist,
            MaterialButton btnLevelWhitelist, MaterialButton btnPidBlacklist,
            MaterialButton btnPidWhitelist, MaterialButton btnTagBlacklist,
            MaterialButton btnTagWhitelist, MaterialButton btnTidBlacklist,
            MaterialButton btnTidWhitelist, MaterialButton btnTimeAfterBlacklist,
            MaterialButton btnTimeBeforeBlacklist, MaterialButton btnTimeBetween) {
        this.rootView = rootView;
        this.btnAppBlacklist = btnAppBlacklist;
        this.btnAppWhitelist = btnAppWhitelist;
        this.btnCancel = btnCancel;
        this.btnLevelBlacklist = btnLevelBlacklist;
        this.btnLevelWhitelist = btnLevelWhitelist;
        this.btnPidBlacklist = btnPidBlacklist;
        this.btnPidWhitelist = btnPidWhitelist;
        this.btnTagBlacklist = btnTagBlacklist;
        this.btnTagWhitelist = btnTagWhitelist;
        this.btnTidBlacklist = btnTidBlacklist;
        this.btnTidWhitelist = btnTidWhitelist;
        this.btnTimeAfterBlacklist = btnTimeAfterBlacklist;
        this.btnTimeBeforeBlacklist = btnTimeBeforeBlacklist;
        this.btnTimeBetween = btnTimeBetween;
    }
}
