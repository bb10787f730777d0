/*
 * A fragment dialog that asks, per part of a saved filter, how to combine it with the current one.
 * onCreate copies the main screen's fields into the fields used here, onCreateView inflates the
 * layout and fills one dropdown per part, and onClick returns the result and dismisses.
 * FilterMerger.computeChange decides, per part, which modes to offer and which to preselect.
 * Options and modes must be in place before onCreateView, because they are read only there.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.pridatia.logcat.reader.FilterType;
import com.pridatia.logcat.reader.MergeMode;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.dialogs.CustomAutoCompleteTV;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seven dropdowns each pick an ErrorPolicy per filter field. Confirming sends filterConfig and the
 * picks back to another fragment.
 * <p>
 * The main screen fills the dialog under its own names (filter, the search, chip, entry,
 * primary-level, secondary-level and package options and choices, typed MergeMode); onCreate
 * copies them into filterConfig and the live, quick, level, pid, tid and app fields, which the
 * dialog works on from then on.
 */
public final class MergeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Holds no state, since FilterMerger has only static methods; Companion refers to this same
     * object.
     */
    public static final FilterMerger merger = new FilterMerger();

    /**
     * Full choice set, offered only when both sides share a source but their filter arrays differ.
     */
    public static final ErrorPolicy[] ALL_MODES = {ErrorPolicy.REPLACE, ErrorPolicy.MERGE, ErrorPolicy.IGNORE};
    /**
     * Offered when the two sources differ or only one side is set. computeChange returns this
     * array itself, so changing its contents changes every dialog's choices.
     */
    public static final ErrorPolicy[] REPLACE_IGNORE_MODES = {ErrorPolicy.REPLACE, ErrorPolicy.IGNORE};

    /**
     * Set in onCreateView; onClick compares the clicked view with its two buttons.
     */
    public DialogViews binding;
    /**
     * The filter handed back to the target fragment as an extra.
     */
    public LogFilter filterConfig;

    // 设置选项数组
    public ErrorPolicy[] appOptions;
    /**
     * A null array hides that part's dropdown row. Otherwise the array's entries are the items
     * offered.
     */
    public ErrorPolicy[] levelOptions;
    public ErrorPolicy[] liveOptions;
    public ErrorPolicy[] pidOptions;
    public ErrorPolicy[] quickOptions;
    public ErrorPolicy[] tidOptions;
    public ErrorPolicy[] timeOptions;

    // 默认值为 IGNORE
    public ErrorPolicy appMode = ErrorPolicy.IGNORE;
    /**
     * The label each dropdown shows first, and the value onClick sends.
     */
    public ErrorPolicy levelMode = ErrorPolicy.IGNORE;
    public ErrorPolicy liveMode = ErrorPolicy.IGNORE;
    public ErrorPolicy pidMode = ErrorPolicy.IGNORE;
    public ErrorPolicy quickMode = ErrorPolicy.IGNORE;
    public ErrorPolicy tidMode = ErrorPolicy.IGNORE;
    public ErrorPolicy timeMode = ErrorPolicy.IGNORE;

    /** REPLACE_IGNORE_MODES and ALL_MODES under the main screen's names. */
    public static final MergeMode[] BASIC_OPTIONS = REPLACE_IGNORE_MODES;
    /**
     * These are the same array objects as above, not copies. Java array covariance allows the
     * assignment, so storing a MergeMode that is not an ErrorPolicy into one throws
     * ArrayStoreException.
     */
    public static final MergeMode[] MERGE_OPTIONS = ALL_MODES;
    /** Another name of merger. */
    public static final FilterMerger Companion = merger;

    /**
     * The choice fields are typed MergeMode, but onCreate casts each one to ErrorPolicy, so any
     * other implementation throws ClassCastException there.
     */
    public LogFilter filter;
    public MergeMode[] searchOptions;
    public MergeMode searchChoice = ErrorPolicy.IGNORE;
    public MergeMode[] chipOptions;
    public MergeMode chipChoice = ErrorPolicy.IGNORE;
    public MergeMode[] entryOptions;
    public MergeMode entryChoice = ErrorPolicy.IGNORE;
    public MergeMode[] primaryLevelOptions;
    public MergeMode primaryLevelChoice = ErrorPolicy.IGNORE;
    public MergeMode[] secondaryLevelOptions;
    public MergeMode secondaryLevelChoice = ErrorPolicy.IGNORE;
    public MergeMode[] packageOptions;
    public MergeMode packageChoice = ErrorPolicy.IGNORE;

    /**
     * The fragment framework recreates dialogs through a public no-argument constructor.
     */
    public MergeDialog() {
    }

    /**
     * The main screen's form; the argument is not used.
     */
    public MergeDialog(Object unused) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a dialog filled under the main screen's names is copied.
        if (filter == null) {
            return;
        }
        // The same object is shared, not copied.
        filterConfig = filter;
        // Fields are paired by position, not by name: search to live, chip to quick, entry to
        // level, primary level to pid, secondary level to tid, and package to app. Time has no
        // counterpart, so timeOptions keeps its direct value, null by default, which hides that
        // row.
        liveOptions = policies(searchOptions);
        liveMode = (ErrorPolicy) searchChoice;
        quickOptions = policies(chipOptions);
        quickMode = (ErrorPolicy) chipChoice;
        levelOptions = policies(entryOptions);
        levelMode = (ErrorPolicy) entryChoice;
        pidOptions = policies(primaryLevelOptions);
        pidMode = (ErrorPolicy) primaryLevelChoice;
        tidOptions = policies(secondaryLevelOptions);
        tidMode = (ErrorPolicy) secondaryLevelChoice;
        appOptions = policies(packageOptions);
        appMode = (ErrorPolicy) packageChoice;
    }

    /**
     * A null array stays null. Otherwise the result is a new array of runtime type ErrorPolicy[];
     * passing BASIC_OPTIONS, for example, yields a separate two-element array {REPLACE, IGNORE}.
     * An element that is not an ErrorPolicy throws ArrayStoreException.
     */
    private static ErrorPolicy[] policies(MergeMode[] modes) {
        return modes == null ? null : Arrays.copyOf(modes, modes.length, ErrorPolicy[].class);
    }

    /**
     * Returns the options for a part together with the mode to preselect; a null options array
     * means the part is not offered.
     */
    public static final class FilterMerger {

        /**
         * Decision table: both unset gives hidden and IGNORE. Only a unset gives replace/ignore
         * and IGNORE. Different instances, including a set but b unset, give replace/ignore and
         * REPLACE. Same instance with equal arrays gives hidden. Otherwise it offers all modes and
         * defaults to MERGE.
         */
        public static NamedTuple<ErrorPolicy[], ErrorPolicy> computeChange(Defaults a, Defaults b, Object[] aFilters, Object[] bFilters) {
            // a must not be null, because isUnset is called on it first; b is only called when a
            // is unset.
            if (a.isUnset()) {
                if (b.isUnset()) {
                    return new NamedTuple<>(null, ErrorPolicy.IGNORE);
                }
                return new NamedTuple<>(REPLACE_IGNORE_MODES, ErrorPolicy.IGNORE);
            }

            // Reference identity, not equals.
            final boolean sameSrc = a == b;
            // Two distinct Defaults objects holding equal values still count as different here and
            // give REPLACE preselected.
            if (!sameSrc) {
                return new NamedTuple<>(REPLACE_IGNORE_MODES, ErrorPolicy.REPLACE);
            }

            // Element-wise comparison; two null arrays count as equal.
            final boolean sameVal = Arrays.equals(aFilters, bFilters);
            // For example, the same instance with {"x"} and {"x"} hides the row, while {"x"} and
            // {"x", "y"} falls through to MERGE.
            if (sameVal) {
                return new NamedTuple<>(null, ErrorPolicy.IGNORE);
            }
            return new NamedTuple<>(ALL_MODES, ErrorPolicy.MERGE);
        }

        /**
         * computeChange under the main screen's name; its modes are Defaults.
         */
        public static Tuple resolve(FilterType a, FilterType b, Object[] aFilters, Object[] bFilters) {
            // Both arguments must be Defaults, or the cast throws ClassCastException. The result
            // is still a NamedTuple, so callers can cast back to read first and second.
            return computeChange((Defaults) a, (Defaults) b, aFilters, bFilters);
        }
    }

    /**
     * Options and mode must be assigned before onCreateView, because the label shown comes from
     * defaultMode.
     */
    public final void setupFilter(CustomAutoCompleteTV autoCompleteTV, ErrorPolicy[] options, ErrorPolicy defaultMode) {
        // Runs for every field, including those that are then hidden.
        DropdownUtils.prepare(autoCompleteTV);
        if (options != null) {
            autoCompleteTV.setAdapter(new ItemAdapter<>(requireContext(), options));
            // With options present, defaultMode must not be null, or getLabel throws
            // NullPointerException.
            autoCompleteTV.setText(defaultMode.getLabel(requireContext()));
            // Each field gets its own listener instance with kind 0.
            autoCompleteTV.setOnItemClickListener(new FileItemClickListener(this, autoCompleteTV, 0));
        } else {
            // The TextInputLayout sits two levels above the field. If the grandparent is anything
            // else, nothing is hidden.
            ViewParent parent = autoCompleteTV.getParent().getParent();
            // The field is assumed to be inside a layout, because getParent is called twice with
            // no null check.
            if (parent instanceof TextInputLayout) ((TextInputLayout) parent).setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must hold before inflation; the dialog cannot build without it.
        Intrinsics.checkNotNull(inflater);

        // With attachToRoot false, container only supplies layout parameters, and the inflated
        // tree is returned unattached.
        View root = inflater.inflate(R.layout.dialog_load_filter, container, false);

        // Look up the required views in order and report the first one that is missing
        int id;
        CustomAutoCompleteTV appFilter, levelFilter, liveFilter, pidFilter, quickFilter, tidFilter, timeFilter;
        Button cancelButton, okButton;
        TextInputLayout appLayout, liveLayout, pidLayout, quickLayout, tidLayout, timeLayout;
        // id is reassigned inside each condition, so short-circuiting leaves it at the failed
        // lookup. The button bar, export options and level layout are checked but not kept.
        if ((appFilter = (CustomAutoCompleteTV) ViewFinder.find(root, id = R.id.acAppFilter)) == null
                || (levelFilter = (CustomAutoCompleteTV) ViewFinder.find(root, id = R.id.acLevelFilter)) == null
                || (liveFilter = (CustomAutoCompleteTV) ViewFinder.find(root, id = R.id.acLiveFilter)) == null
                || (pidFilter = (CustomAutoCompleteTV) ViewFinder.find(root, id = R.id.acPidFilter)) == null
                || (quickFilter = (CustomAutoCompleteTV) ViewFinder.find(root, id = R.id.acQuickFilter)) == null
                || (tidFilter = (CustomAutoCompleteTV) ViewFinder.find(root, id = R.id.acTidFilter)) == null
                || (timeFilter = (CustomAutoCompleteTV) ViewFinder.find(root, id = R.id.acTimeFilter)) == null
                || (cancelButton = (Button) ViewFinder.find(root, id = R.id.btn_cancel)) == null
                || (okButton = (Button) ViewFinder.find(root, id = R.id.btn_ok)) == null
                || (RelativeLayout) ViewFinder.find(root, id = R.id.button_layout) == null
                || (LinearLayout) ViewFinder.find(root, id = R.id.lt_exportOptions) == null
                || (appLayout = (TextInputLayout) ViewFinder.find(root, id = R.id.tiAppFilter)) == null
                || (TextInputLayout) ViewFinder.find(root, id = R.id.tiLevelFilter) == null
                || (liveLayout = (TextInputLayout) ViewFinder.find(root, id = R.id.tiLiveFilter)) == null
                || (pidLayout = (TextInputLayout) ViewFinder.find(root, id = R.id.tiPidFilter)) == null
                || (quickLayout = (TextInputLayout) ViewFinder.find(root, id = R.id.tiQuickFilter)) == null
                || (tidLayout = (TextInputLayout) ViewFinder.find(root, id = R.id.tiTidFilter)) == null
                || (timeLayout = (TextInputLayout) ViewFinder.find(root, id = R.id.tiTimeFilter)) == null) {
            // getResourceName gives the full "package:id/name" form, so a missing OK button is
            // reported as "…:id/btn_ok".
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The layout root must be a ScrollView, or this cast throws.
        binding = new DialogViews((ScrollView) root, appFilter, levelFilter, liveFilter, pidFilter, quickFilter,
                tidFilter, timeFilter, cancelButton, okButton, appLayout, liveLayout, pidLayout, quickLayout,
                tidLayout, timeLayout);

        // Only these two buttons lead anywhere in onClick; a click on any other view returns
        // without dismissing.
        ButtonBinder.bind(this, new View[]{binding.negativeButton, binding.positiveButton});

        // Setup dropdown
        setupFilter((CustomAutoCompleteTV) binding.autoCompleteField, appOptions, appMode);
        setupFilter((CustomAutoCompleteTV) binding.titleView, levelOptions, levelMode);
        setupFilter((CustomAutoCompleteTV) binding.messageView, liveOptions, liveMode);
        setupFilter((CustomAutoCompleteTV) binding.hintView, pidOptions, pidMode);
        setupFilter((CustomAutoCompleteTV) binding.errorView, quickOptions, quickMode);
        setupFilter((CustomAutoCompleteTV) binding.counterView, tidOptions, tidMode);
        setupFilter((CustomAutoCompleteTV) binding.divider, timeOptions, timeMode);

        // The ScrollView is the inflated root itself.
        return binding.scrollView;
    }

    @Override
    public final void onClick(View v) {

        // The target fragment receives filterConfig and a StartupGate built from the current
        // modes. Its first flag is true only when liveMode is REPLACE. A null target sends nothing
        // but still dismisses.
        if (v == binding.negativeButton) {
            // Returns null when none was set, and then no result is delivered.
            final Fragment fragment = getTargetFragment();
            if (fragment != null) {
                // The extra keys come from StringDecoder, so the receiver must read them with the
                // same decoded keys. Only REPLACE counts for live: MERGE and IGNORE both send
                // false.
                fragment.onActivityResult(
                        getTargetRequestCode(), Activity.RESULT_OK,
                        new Intent()
                                .putExtra(StringDecoder.decode(-45604931380178L), filterConfig)
                                .putExtra(StringDecoder.decode(-45634996151250L), new StartupGate(
                                        liveMode == ErrorPolicy.REPLACE, quickMode, levelMode, appMode, pidMode, tidMode, timeMode
                                ))
                );
            }
        } else if (v == binding.positiveButton) {
            // The other button delivers RESULT_CANCELED with no data to this dialog's own
            // onActivityResult, not to the target.
            onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        } else return;
        // Both buttons reach this call, so the dialog closes even when no target received a
        // result.
        dismissDialog(false, false);
    }

}
