/*
 * Sends every click on to one FilterClickListener, built from the arguments given here.
 */
package unnamed;

import android.view.View;

/**
 * Click listener of the time tab's preset chips; it is FilterClickListener of the same target,
 * index (type) and extra.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final FilterClickListener listener;

    public IndexedClickListener(Object target, int index, Object extra) {
        // The inner listener is made once here and reused for every click.
        this.listener = new FilterClickListener(target, index, extra);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
