/*
 * Routes one click listener to one of four actions by kind: toast a saved filter's title, apply a
 * filter through a list holder's controller, open a rename dialog, or toast a log entry's
 * formatted date. Both toast actions first cancel the toast remembered in ToastHolder.lastToast,
 * then store the new toast there. Rapid taps therefore replace the visible toast rather than queue
 * behind it.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.LogAdapter;

import java.lang.ref.WeakReference;

/**
 * One listener for four click actions chosen by kind. The types of uniqueInstance and
 * value must match the chosen case, or the casts throw.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 pick the first three actions. Any other value runs the log entry date
     * action.
     */
    public final int kind;
    public final Object uniqueInstance;
    public final Object value;

    public ClickHandler(Object uniqueInstance, int kind, Object value) {
        this.kind = kind;
        this.uniqueInstance = uniqueInstance;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.value;
        Object obj2 = this.uniqueInstance;
        switch (kind) {
            case 0:
                SavedFilterHolder.TagViewHolder tagHolder = (SavedFilterHolder.TagViewHolder) obj2;
                SavedFilterHolder filterHolder = (SavedFilterHolder) obj;
                Context c = view.getContext();
                // With no context the click is dropped and no toast is shown.
                if (c != null) {
                    SearchSuggestion searchSuggestion = tagHolder.suggestion;
                    String title = null;
                    if (searchSuggestion != null) {
                        title = searchSuggestion.getTitle();
                    }
                    // Falls back to the holder's name when there is no suggestion or its title is
                    // null.
                    if (title == null) {
                        title = filterHolder.name;
                    }
                    Toast newToast = Toast.makeText(c, title, Toast.LENGTH_SHORT);
                    // ToastHolder.lastToast itself must be non-null, since get() is called on it
                    // directly. Only the toast it refers to may already be gone.
                    Toast lastToast = ToastHolder.lastToast.get();
                    if (lastToast != null) {
                        lastToast.cancel();
                    }
                    // The weak reference lets a finished toast be collected while still allowing a
                    // later click to cancel it.
                    ToastHolder.lastToast = new WeakReference<>(newToast);
                    newToast.show();
                    break;
                }
                break;
            case 1:
                FilterListHolder listHolder = (FilterListHolder) obj2;
                FilterSelection filter = (FilterSelection) obj;
                Logger.decode(-240110128012661L);
                Logger.decode(-240217502195061L);
                // The controller receives the very FilterSelection bound to this listener.
                listHolder.controller.applyFilter(filter);
                break;
            case 2:
                Pair saveFilterClickHandler = (Pair) obj2;
                RenameFilterHolder renameHolder = (RenameFilterHolder) obj;
                Logger.decode(-243636296162677L);
                Logger.decode(-243730785443189L);
                // A fresh EditText is created on each click, so a new dialog never shows earlier
                // input.
                EditText editText = new EditText(view.getContext());
                editText.setHint(R.string.new_filter_name);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(view.getContext());
                alertDialogBuilder.setTitle(R.string.rename_filter_t);
                alertDialogBuilder.setView(editText);
                // Both buttons get null listeners here. Their real behaviour is wired in
                // RenameDialogShowListener, which receives the dialog once it is shown and its
                // buttons exist.
                alertDialogBuilder.setPositiveButton(R.string.save, null);
                alertDialogBuilder.setNegativeButton(R.string.cancel, null);
                AlertDialog dialog = alertDialogBuilder.create();
                // The listener gets the pair, the field, the dialog and the holder. It must be set
                // before show() or it would not run.
                dialog.setOnShowListener(new RenameDialogShowListener(saveFilterClickHandler, editText, dialog, renameHolder));
                dialog.show();
                break;
            default:
                LogAdapter.LogItemHolder itemHolder = (LogAdapter.LogItemHolder) obj2;
                LogAdapter adapter = (LogAdapter) obj;
                Logger.decode(-144190623391093L);
                Logger.decode(-144280817704309L);
                LogEntry logEntry2 = itemHolder.entry;
                // Rows whose holder has no entry bound do nothing on click.
                if (logEntry2 != null) {
                    Context c2 = view.getContext();
                    if (c2 != null) {
                        // Uses the adapter's shared date formatter, so the toast text matches that
                        // formatter's pattern.
                        String format = adapter.dateFormat.format(logEntry2.date);
                        Logger.decode(-144250752933237L);
                        Toast newToast2 = Toast.makeText(c2, format, Toast.LENGTH_SHORT);
                        Logger.decode(-144920767831413L);
                        Toast lastToast2 = ToastHolder.lastToast.get();
                        if (lastToast2 != null) {
                            lastToast2.cancel();
                        }
                        ToastHolder.lastToast = new WeakReference<>(newToast2);
                        newToast2.show();
                        break;
                    }
                }
                break;
        }
    }
}
