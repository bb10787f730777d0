/*
 * Context menu dialog for log entries that shows or hides its twelve buttons according to which
 * entries are listed, selected or expanded. The caller sets the public fields before the view is
 * built. onCreateView reads that state to set each button's visibility and label. onClick either
 * opens a copy, filter or info dialog or forwards the action to logActions or selectionController,
 * then calls refresh.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.pridatia.logcat.reader.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class ContextMenuFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Only showAll starts true; selectionMode, filterVisible and expanded default to false unless
     * the caller sets them.
     */
    public boolean selectionMode, filterVisible, expanded, showAll = true;

    public LogEntry selectedEntry;
    /**
     * entries and selectedEntries are read through .length in onCreateView, so both must be
     * non-null (they may be empty) before the view is created.
     */
    public LogEntry[] entries, selectedEntries;
    public ScrollListener selectionController;
    public ContextMenuBinding binding;
    public FilterSet filterSet;
    public LogActions logActions;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final var arguments = getArguments();
        // The bundle's contents are not read; this only makes a fragment created without arguments
        // fail fast with a NullPointerException.
        Objects.requireNonNull(arguments);

        // Buttons in the order the binding constructor takes them; a missing one stops the inflation.
        final View root = inflater.inflate(R.layout.dialog_context_menu, container, false);
        final int[] buttonIds = {R.id.btn_cancel, R.id.btn_collapse, R.id.btn_collapse_all, R.id.btn_collapse_selected,
                R.id.btn_copy_options, R.id.btn_expand, R.id.btn_expand_selected, R.id.btn_filter, R.id.btn_info,
                R.id.btn_select, R.id.btn_selectAll, R.id.btn_selectAllBetween};
        final var buttons = new MaterialButton[buttonIds.length];
        for (int i = 0; i < buttonIds.length; i++) {
            buttons[i] = (MaterialButton) ViewUtils.findChildViewById(root, buttonIds[i]);
            if (buttons[i] == null) {
                // The resource name turns the bare integer ID into a readable name for the
                // exception message.
                final String resourceName = root.getResources().getResourceName(buttonIds[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // The layout root is cast, so the layout's top-level view must be a ScrollView, otherwise
        // a ClassCastException is thrown.
        binding = new ContextMenuBinding((ScrollView) root, buttons[0], buttons[1], buttons[2], buttons[3],
                buttons[4], buttons[5], buttons[6], buttons[7], buttons[8], buttons[9], buttons[10], buttons[11]);

        binding.select.setText(selectionMode ? R.string.cancel_selection : R.string.select);

        binding.selectAllBetween.setVisibility(filterVisible ? View.VISIBLE : View.GONE);

        // Registers this fragment with all twelve buttons; onClick then tells them apart with
        // isSameView.
        ButtonBinder.bind(this, binding.cancel, binding.copyOptions, binding.filter, binding.select
                , binding.selectAll, binding.selectAllBetween, binding.collapse, binding.expand
                , binding.collapseAll, binding.expandSelected, binding.collapseSelected, binding.info);

        if (entries.length != 0) {
            boolean noneSelected = true;
            // expandSelected stays visible only if at least one listed entry is also selected.
            for (LogEntry entry2 : entries) {
                if (!ArrayUtilsKt.containsElement(entry2, selectedEntries)) continue;
                noneSelected = false;
                break;
            }
            if (noneSelected) binding.expandSelected.setVisibility(View.GONE);

            if (!ArrayUtilsKt.containsElement(selectedEntry, entries)) binding.expand.setVisibility(View.GONE);

            // Example: entries = {A} and selectedEntry = A; expand stays visible, but the two
            // "selected" actions are hidden because they would only repeat it.
            if (entries.length == 1 && ArrayUtilsKt.containsElement(selectedEntry, entries)) {
                binding.collapseSelected.setVisibility(View.GONE);
                binding.expandSelected.setVisibility(View.GONE);
            }
        } else {
            binding.collapseSelected.setVisibility(View.GONE);
            binding.expandSelected.setVisibility(View.GONE);
            binding.expand.setVisibility(View.GONE);
        }

        // Collapse needs an expanded state. When the sole selected entry is selectedEntry itself,
        // collapseAll is hidden as well.
        if (!expanded) binding.collapse.setVisibility(View.GONE);
        else if (selectedEntries.length == 1 && ArrayUtilsKt.containsElement(selectedEntry, selectedEntries))
            binding.collapseAll.setVisibility(View.GONE);

        // With an empty selectedEntries this stays true, so collapseAll is hidden whenever nothing
        // is selected.
        var allSelectedListed = true;
        for (LogEntry entry2 : selectedEntries) {
            if (ArrayUtilsKt.containsElement(entry2, entries)) continue;
            allSelectedListed = false;
            break;
        }
        if (allSelectedListed) binding.collapseAll.setVisibility(View.GONE);

        // With an empty entries this stays true, so collapseSelected is hidden again; it is also
        // hidden when every listed entry is selected.
        boolean allSelected = true;
        for (LogEntry entry2 : entries) {
            if (ArrayUtilsKt.containsElement(entry2, selectedEntries)) continue;
            allSelected = false;
            break;
        }
        if (allSelected) binding.collapseSelected.setVisibility(View.GONE);

        // Applied last so it overrides every earlier choice to show collapse or collapseAll.
        if (!showAll) {
            binding.collapse.setVisibility(View.GONE);
            binding.collapseAll.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public final void onClick(View view) {
        if (ViewUtils.isSameView(view, binding.copyOptions)) {
            final var copyMenuDialog = new CopyMenuDialog();

            // With no selection, the action falls back to the single entry the menu was opened on.
            LogEntry[] entries = selectedEntries;

            if (entries.length == 0)
                entries = new LogEntry[]{selectedEntry};

            if (entries.length == 0)
                throw new IllegalArgumentException(StringDecoder.decode(-185297755381109L));

            copyMenuDialog.entries = entries;
            copyMenuDialog.setup();
            copyMenuDialog.show(requireFragmentManager(), null);
        } else if (ViewUtils.isSameView(view, binding.filter)) {
            final var filterMenuDialog = new FilterMenuDialog();

            // The dialog receives the fragment's filterSet so that filters chosen there apply to
            // the shared filter state.
            final var filterController = filterSet;

            LogEntry[] entries = selectedEntries;

            if (entries.length == 0)
                entries = new LogEntry[]{selectedEntry};

            if (entries.length == 0)
                throw new IllegalArgumentException(StringDecoder.decode(-189163225947509L));

            filterMenuDialog.filterController = filterController;
            filterMenuDialog.logEntries = entries;
            filterMenuDialog.setup();
            filterMenuDialog.show(requireFragmentManager(), null);
        } else if (ViewUtils.isSameView(view, binding.info)) {
            final var entryInfoFragment = new EntryInfoFragment();
            entryInfoFragment.entry = selectedEntry;
            entryInfoFragment.setup();
            entryInfoFragment.show(requireFragmentManager(), null);
        } else if (ViewUtils.isSameView(view, binding.select)) {
            // The same button toggles: in selection mode it clears the selection, otherwise it
            // starts a selection with selectedEntry.
            if (selectionMode) logActions.clearSelection();
            else logActions.select(selectedEntry);
        } else if (ViewUtils.isSameView(view, binding.selectAll))
            logActions.selectAll();
        else if (ViewUtils.isSameView(view, binding.selectAllBetween))
            logActions.selectAllBetween(selectedEntry);
        else if (ViewUtils.isSameView(view, binding.collapse))
            selectionController.collapse(selectedEntry);
        else if (ViewUtils.isSameView(view, binding.collapseAll))
            selectionController.collapseAll();
        else if (ViewUtils.isSameView(view, binding.expand))
            selectionController.expand(selectedEntry);
        else if (ViewUtils.isSameView(view, binding.expandSelected))
            selectionController.expandSelected();
        else if (ViewUtils.isSameView(view, binding.collapseSelected))
            selectionController.collapseSelected();
        else if (!ViewUtils.isSameView(view, binding.cancel))
            return;

        // Every handled button, including those that opened another dialog, ends here with
        // refresh(false, false).
        refresh(false, false);
    }
}
