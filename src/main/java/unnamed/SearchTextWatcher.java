/*
 * Text watcher that reacts to every text change by submitting a FilterRunnable to the list's
 * executor; the before and after callbacks do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchTextWatcher implements TextWatcher {
    public final ItemSelectionList<?, ?, ?> listAdapter;

    public SearchTextWatcher(ItemSelectionList<?, ?, ?> itemSelectionList) {
        this.listAdapter = itemSelectionList;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ItemSelectionList itemSelectionList = this.listAdapter;
        // Each change submits its own task with the current text, the value 4 and the list, so
        // when those tasks run depends on the executor.
        itemSelectionList.executor.submit(new FilterRunnable(charSequence, 4, itemSelectionList));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
