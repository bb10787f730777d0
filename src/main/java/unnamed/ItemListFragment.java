package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public final class ItemListFragment extends BaseDialogFragment implements View.OnClickListener, FilterListHolder.Listener {

    public final ArrayList<FilterSelection> items = new ArrayList<>();
    public final FilterListHolder adapter = new FilterListHolder(items, this);
    public FilterManagerBinding binding;

    @Override
    public final View W(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Checks.verify(a_24);
        // binding is set here and read without a null check by the later callbacks.
        this.binding = FilterManagerBinding.inflate(inflater, container);
        ((Button) binding.cancelButton).setOnClickListener(this);
        ((TextInputEditText) binding.searchEditText).setVisibility(View.GONE);
        return binding.root;
    }

    @Override
    public final void f0(final Bundle savedInstanceState) {
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        J();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        adapter.g();
    }

    @Override
    public final void onItemRemoved(final FilterSelection filter) {
        // The removed filter is deleted from the stored preferences before x0 runs.
        FilterPreferences.delete(filter);
        x0(false, false);
    }

    @Override
    public final void onClick(final View view) {
        // The cancel button is the only view that registers this listener.
        if (view == binding.cancelButton) {
            x0(false, false);
        }
    }

}
