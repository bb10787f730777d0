/*
 * Runnable that carries one deferred main-thread action, chosen by an integer kind and applied to
 * an untyped target. run switches on kind: kind 1 casts target to an AndroidX Toolbar and
 * collapses its expanded action view, and kind 4 casts target to MainFragment and shows the
 * file-saved toast through the shared ToastHolder slot. Every other kind returns at once. Because
 * each cast happens inside run, a mismatched target is caught only when the task runs, as a
 * ClassCastException on whichever thread runs it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.lang.ref.WeakReference;

/**
 * Work for the main thread: kind 1 collapses a toolbar's expanded action view and kind 4 shows a
 * MainFragment's file-saved toast; the other kinds do nothing.
 * kind selects both the action and the type that target must have. A target of another type fails
 * the cast.
 */
public final class UiActionTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiActionTask(int kind, Object target) {   this.kind = kind;  this.target = target; }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Casting a null target succeeds, but the call below then throws
                // NullPointerException, so kind 1 needs a non-null Toolbar.
                androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) this.target;
                // There is nothing to collapse when the toolbar has no presenter or the presenter
                // has no expanded item.
                toolbar.collapseActionView();
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                // Kind 4 likewise needs a non-null MainFragment as its target.
                MainFragment mainFragment = (MainFragment) this.target;
                int companion = MainFragment.Companion;
                Logger.log(-172872414993781L);
                Context context = mainFragment.getContext();
                // A null context means no toast is shown.
                if (context != null) {
                    CharSequence text = context.getText(R.string.file_save_success);
                    Logger.log(-172893889830261L);
                    Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                    Logger.log(-173508070153589L);
                    // only one toast is shown at a time
                    Toast previous = ToastHolder.lastToast.get();
                    if (previous != null) {
                        previous.cancel();
                    }
                    // This is a weak reference, so the holder does not keep a finished toast
                    // alive.
                    ToastHolder.lastToast = new WeakReference<>(toast);
                    // The toast is shown only after the slot points at it, so the next toast shown
                    // through this slot can cancel this one.
                    toast.show();
                    return;
                }
                return;
            case 5:
                return;
            // default also catches 6 and any unlisted kind. 7 still reaches its own case even
            // though it is written after default.
            default:
                // Kinds 0, 2, 3, 5, 6 and 7 ran library internals that have no public API: no-ops here.
                return;
            case 7:
                return;
        }
    }
}
