/*
 * Abstract fragment that lets the user pick a filter mode from a dropdown and, when that mode
 * requires a selection, shows a search field and a list of selectable items. onCreateView inflates
 * fragment_creator_infos, looks up its required views and keeps them in binding; onViewCreated
 * then wires the list adapter, layout manager, dropdown and search text listener from
 * getParameters(). Both the current mode and the adapters live in the Parameters object, so the
 * fragment itself keeps only the view holder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.dialogs.CustomAutoCompleteTV;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFilterFragment<

        Identifier,
        Item extends Selectable<Identifier> & Identifiable<Identifier>,
        Adapter extends RecyclerView.Adapter<?>,
        Parameters extends ItemSelectionList<Identifier, Item, Adapter>,

        Model extends ValueHolder<Parameters>
        >

        extends BaseFragment<Parameters, Model> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Every Defaults constant, in declaration order, becomes a dropdown entry.
     */
    public final Defaults[] filterModes = Defaults.values();
    /**
     * Null until onCreateView succeeds; updateVisibility and onViewCreated dereference it.
     */
    public SearchHolder binding;
    public final int hintRes = R.string.hint_text_search;

    public final Defaults getFilterMode() {
        return getParameters().filterMode;
    }

    /**
     * List and search field share one rule: both VISIBLE when the current mode requires a
     * selection, else INVISIBLE, which hides them but keeps their layout space.
     */
    public final void updateVisibility() {
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        StringDecoder.decode(-237266859662709L);
        recyclerView.setVisibility(getFilterMode().requiresSelection() ? View.VISIBLE : View.INVISIBLE);
        TextInputLayout searchLayout = (TextInputLayout) binding.searchLayout;
        StringDecoder.decode(-237296924433781L);
        searchLayout.setVisibility(getFilterMode().requiresSelection() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Subclasses can override to show a different search hint; the default is hintRes.
     */
    public int getHint() {
        return hintRes;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringDecoder.decode(-233800821054837L);
        View view = inflater.inflate(R.layout.fragment_creator_infos, container, false);
        // id tracks the view being looked up so the exception below can name the first missing
        // one.
        int id = R.id.acFilterMode;
        CustomAutoCompleteTV filterModeView = (CustomAutoCompleteTV) ViewUtils.findChildViewById(view, R.id.acFilterMode);
        if (filterModeView != null) {
            id = R.id.etSearch;
            TextInputEditText searchEditText = (TextInputEditText) ViewUtils.findChildViewById(view, R.id.etSearch);
            if (searchEditText != null) {
                id = R.id.filterModeDropDown;
                TextInputLayout filterModeDropDown = (TextInputLayout) ViewUtils.findChildViewById(view, R.id.filterModeDropDown);
                if (filterModeDropDown != null) {
                    id = R.id.ltSearch;
                    TextInputLayout searchLayout = (TextInputLayout) ViewUtils.findChildViewById(view, R.id.ltSearch);
                    if (searchLayout != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            // The inflated root must be a RelativeLayout for this cast to succeed.
                            SearchHolder holder = new SearchHolder((RelativeLayout) view, filterModeView,
                                    searchEditText, filterModeDropDown, searchLayout, recyclerView);
                            StringDecoder.decode(-233899605302645L);
                            binding = holder;
                            StringDecoder.decode(-236678449143157L);
                            return holder.root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState) {
        StringDecoder.decode(-236794413260149L);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        // The list shows the adapter held by the parameters, not one created here.
        recyclerView.setAdapter(getParameters().adapter);

        RecyclerView listView = (RecyclerView) binding.recyclerView;
        requireContext();
        // requireContext throws IllegalStateException if the fragment is not attached.
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));

        CustomAutoCompleteTV filterModeView = (CustomAutoCompleteTV) binding.filterModeView;
        Context context = getContext();
        StringDecoder.decode(-236927557246325L);

        // Dropdown entries come from filterModes; the field starts with the label of the current
        // mode.
        filterModeView.setAdapter(new ItemAdapter<>(context, filterModes));
        ((CustomAutoCompleteTV) binding.filterModeView).setText(getFilterMode().label);
        ((CustomAutoCompleteTV) binding.filterModeView).setOnItemClickListener(new DropdownItemClickListener(0, this));
        CustomAutoCompleteTV dropdownView = (CustomAutoCompleteTV) binding.filterModeView;
        StringDecoder.decode(-236498060516725L);
        DropdownUtils.prepareDropdown(dropdownView);

        TextInputLayout searchLayout = (TextInputLayout) binding.searchLayout;
        // The hint is a string resource id from getHint.
        searchLayout.setHint(getHint());

        ((TextInputEditText) binding.searchEditText).addTextChangedListener(getParameters().selectionHelper);
        // Run last so the list and search field match the mode already shown in the dropdown.
        updateVisibility();
    }
}
