/*
 * Shows a list of FilterSelection items in a dialog with a cancel button and a hidden search
 * field. onCreateView inflates the binding that onViewCreated then uses to attach the adapter, so
 * the two must run in that order. Removing an item passes it to FilterPreferences.delete and
 * closes the dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("NotifyDataSetChanged")
public final class ItemListFragment extends BaseDialogFragment implements View.OnClickListener, FilterListHolder.Listener {

    public final ArrayList<FilterSelection> items = new ArrayList<>();
    /** Another name of items. */
    public final ArrayList<FilterSelection> selections = items;
    /**
     * Built over the same list object, so changes to items appear once notifyDataSetChanged is
     * called.
     */
    public final FilterListHolder adapter = new FilterListHolder(items, this);
    public FilterManagerBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNull(inflater);
        this.binding = FilterManagerBinding.inflate(inflater, container);
        ((Button) binding.cancelButton).setOnClickListener(this);
        binding.searchLayout.setVisibility(View.GONE);
        return binding.root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemRemoved(final FilterSelection filter) {
        // The chosen filter is stored as the default before the dialog closes.
        FilterPreferences.delete(filter);
        // Closing happens in the same call, so one removal closes the whole list.
        dismissInternal(false, false);
    }

    @Override
    public final void onClick(final View view) {
        // This is an identity check; clicks from other views are ignored.
        if (view == binding.cancelButton) {
            dismissInternal(false, false);
        }
    }

}
