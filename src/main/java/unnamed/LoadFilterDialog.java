package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The list of saved filters (dialog_filter_manager), each a pair of its name and filter: filters
 * holds them all, shownFilters those whose name contains the search text. A click on a row sends
 * its filter to the target fragment and closes; the row's buttons rename it (ClickHandler kind 2)
 * or delete it from FilterStore.
 */
public final class LoadFilterDialog extends BaseDialogFragment implements View.OnClickListener, TextWatcher {
    public final ArrayList<Pair<String, LogFilter>> filters = new ArrayList<>();
    public final ArrayList<Pair<String, LogFilter>> shownFilters = new ArrayList<>();
    public final FilterAdapter adapter = new FilterAdapter();
    public FilterManagerBinding binding;

    public LoadFilterDialog() {
    }

    /**
     * The main screen's form; the argument is not used.
     */
    public LoadFilterDialog(Object unused) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FilterManagerBinding.inflate(inflater, container);
        this.binding.btnCancel.setOnClickListener(this);
        this.binding.etSearch.addTextChangedListener(this);
        RecyclerView list = (RecyclerView) this.binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(this.adapter);
        return this.binding.rootView;
    }

    @Override
    public final void onClick(View view) {
        if (view == this.binding.btnCancel) {
            dismissInternal(false, false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        showMatching(text.toString());
    }

    /**
     * Shows the saved filters whose name contains the text, ignoring case.
     */
    public final void showMatching(String text) {
        String query = text.toLowerCase(Locale.ROOT);
        this.shownFilters.clear();
        for (Pair<String, LogFilter> filter : this.filters) {
            if (filter.first.toLowerCase(Locale.ROOT).contains(query)) {
                this.shownFilters.add(filter);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sends the chosen filter to the target fragment, then closes.
     */
    public final void pick(Pair<String, LogFilter> filter) {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                    new Intent().putExtra(lf.a(-45471787394002L), filter.second));
        }
        dismissInternal(false, false);
    }

    /**
     * Called once FilterSaveClickListener has stored the filter under its new name.
     */
    public final void renameFilter(String oldName, String newName, LogFilter filter) {
        Pair<String, LogFilter> renamed = new Pair<>(newName, filter);
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).first.equals(oldName)) {
                this.filters.set(i, renamed);
            }
        }
        for (int i = 0; i < this.shownFilters.size(); i++) {
            if (this.shownFilters.get(i).first.equals(oldName)) {
                this.shownFilters.set(i, renamed);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Removes the saved filter from FilterStore and from the list.
     */
    public final void deleteFilter(Pair<String, LogFilter> filter) {
        FilterStore.removeFilter(filter.first);
        this.filters.remove(filter);
        this.shownFilters.remove(filter);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The rows of shownFilters: name, parts, rename and delete.
     */
    public final class FilterAdapter extends RecyclerView.Adapter<RenameFilterHolder> {
        @Override
        public final RenameFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            return new RenameFilterHolder(row, LoadFilterDialog.this);
        }

        @Override
        public final void onBindViewHolder(RenameFilterHolder holder, int position) {
            Pair<String, LogFilter> filter = shownFilters.get(position);
            holder.titleView.setText(filter.first);
            holder.subtitleView.setText(filter.second.getEntryTitle(holder.itemView.getContext()));
            holder.itemView.setOnClickListener(new FilterRowListener(0, LoadFilterDialog.this, filter));
            holder.renameButton.setOnClickListener(new ClickHandler(filter, 2, holder));
            holder.deleteButton.setOnClickListener(new FilterRowListener(1, LoadFilterDialog.this, filter));
        }

        @Override
        public final int getItemCount() {
            return shownFilters.size();
        }
    }
}
