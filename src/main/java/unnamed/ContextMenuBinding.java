/*
 * Gathers the row menu's scroll root and its twelve buttons so that the menu code can attach their
 * click handlers. The constructor stores each view in the field of the same name, and getRoot
 * returns the scroll view that holds all of them.
 */
package unnamed;

import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of layout dialog_context_menu (the row menu of the main list).
 */
public final class ContextMenuBinding {
    public final ScrollView rootView;
    public final MaterialButton cancel;
    public final MaterialButton collapse;
    public final MaterialButton collapseAll;
    public final MaterialButton collapseSelected;
    public final MaterialButton copyOptions;
    public final MaterialButton expand;
    public final MaterialButton expandSelected;
    public final MaterialButton filter;
    public final MaterialButton info;
    public final MaterialButton select;
    public final MaterialButton selectAll;
    public final MaterialButton selectAllBetween;

    /**
     * Parameters follow the alphabetical order of the field names, and callers pass views by
     * position. A new button must go in at its sorted place, and every caller must change with it,
     * or the views end up in the wrong fields.
     */
    public ContextMenuBinding(ScrollView rootView, MaterialButton cancel, MaterialButton collapse,
            MaterialButton collapseAll, MaterialButton collapseSelected, MaterialButton copyOptions,
            MaterialButton expand, MaterialButton expandSelected, MaterialButton filter,
            MaterialButton info, MaterialButton select, MaterialButton selectAll,
            MaterialButton selectAllBetween) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.collapse = collapse;
        this.collapseAll = collapseAll;
        this.collapseSelected = collapseSelected;
        this.copyOptions = copyOptions;
        this.expand = expand;
        this.expandSelected = expandSelected;
        this.filter = filter;
        this.info = info;
        this.select = select;
        this.selectAll = selectAll;
        this.selectAllBetween = selectAllBetween;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
