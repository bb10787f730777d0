/*
 * Holds one list row's root and its four child views, each set once by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a list row (layout item_creator_info_relation_id): tick, icon, id and name.
 */
public final class ItemCreatorInfoRelationIdBinding {
    public final ConstraintLayout root;
    public final CompoundButton checkbox;
    public final View ivIcon;
    public final TextView tvId;
    public final TextView tvName;

    /**
     * Every argument must come from the same inflated row, since they are stored without checks;
     * ivIcon is kept as a plain View.
     */
    public ItemCreatorInfoRelationIdBinding(ConstraintLayout root, CompoundButton checkbox, View ivIcon, TextView tvId, TextView tvName) {
        this.root = root;
        this.checkbox = checkbox;
        this.ivIcon = ivIcon;
        this.tvId = tvId;
        this.tvName = tvName;
    }
}
