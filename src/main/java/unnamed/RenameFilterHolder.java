/*
 * Looks up the row's four views once when the holder is created, so binding a row later only reads
 * these fields. The dialog reference lets this row's actions reach the list.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.R;

/**
 * A row of the saved-filter list (item_filter): the filter's name and parts, with its rename and
 * delete buttons. callback is the list dialog, which a stored rename updates.
 */
public final class RenameFilterHolder extends RecyclerView.ViewHolder {
    public final LoadFilterDialog callback;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button renameButton;
    public final Button deleteButton;

    /**
     * Views are found by id inside itemView, so the row layout must contain tvTitle, tvSubtitle,
     * btnRename and btnDelete.
     */
    public RenameFilterHolder(View itemView, LoadFilterDialog callback) {
        super(itemView);
        this.callback = callback;
        this.titleView = itemView.findViewById(R.id.tvTitle);
        this.subtitleView = itemView.findViewById(R.id.tvSubtitle);
        this.renameButton = itemView.findViewById(R.id.btnRename);
        this.deleteButton = itemView.findViewById(R.id.btnDelete);
    }
}
