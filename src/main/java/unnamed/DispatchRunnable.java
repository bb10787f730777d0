/*
 * Holds the arguments for one posted action and applies them when run: target is cast to the
 * object that type selects, and value is the number given to it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Runs a deferred action chosen by type: a pattern count update or a side sheet settle
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    /**
     * The arguments come in the order value, type, target, which differs from the field order.
     */
    public DispatchRunnable(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                PatternStore store = (PatternStore) this.target;
                EncodedStrings.decode(-272833483840885L);
                // The old count is read before it is overwritten so the branch below can compare
                // against it.
                int previousCount = store.totalCount;
                store.totalCount = this.value;
                PatternStore.Update.Payload payload;
                // Growth while appending publishes only an Appended marker, and any other change
                // sends a fresh snapshot. Example: a count going from 10 to 12 with appending set
                // gives Appended, while 12 to 8 gives the current entries, or Empty if there are
                // none.
                if (this.value > previousCount && store.appending) {
                    payload = new PatternStore.Update.Payload.Appended();
                } else {
                    ListEntry[] entries = store.getEntries();
                    payload = entries.length == 0
                            ? new PatternStore.Update.Payload.Empty()
                            : new PatternStore.Update.Payload.Entries(store.source, entries);
                }
                store.publish(PatternStore.Update.Kind.COUNT, payload);
                break;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                View view = (View) behavior.a_4.get();
                // Nothing happens when the reference yields null.
                if (view != null) {
                    behavior.t(view, this.value, false);
                }
                break;
            }
        }
    }
}
