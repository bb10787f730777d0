/*
 * One class serves two unrelated buttons. It tells them apart by kind and casts target to the type
 * that kind expects, so a mismatched target throws ClassCastException on click.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;


/**
 * Click listener chosen by kind. 0: the icon of a PID or TID row (target a
 * CreatorInfoAdapter.ItemViewHolder) shows the name of the row's app. Any other kind: the pick
 * button of the log source dialog (target a LogSourceDialog) opens the document picker, whose
 * result comes back to the dialog as request 1.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            CreatorInfoAdapter.ItemViewHolder holder = (CreatorInfoAdapter.ItemViewHolder) target;
            Context context = view.getContext();
            // A view with no context shows no toast and raises no error.
            if (context == null) {
                return;
            }
            // The row may have no item, or the item no suggestion. In either case, or when the
            // title is null, the adapter's unknownText is shown instead.
            RelationInfo info = holder.item == null ? null : holder.item.suggestion;
            String title = info == null ? null : info.getTitle();
            ToastHolder.show(Toast.makeText(context, title != null ? title : holder.adapter.unknownText, Toast.LENGTH_SHORT));
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            ((LogSourceDialog) target).startActivityForResult(intent, 1);
        }
    }
}
