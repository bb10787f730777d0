/*
 * Runs a dialog in which the user picks where log entries come from: a source type from a
 * dropdown, then, depending on that type, a recent document, a log mode, a set of buffers and a
 * filter switch. The dialog keeps its choices in the instance fields `sourceType`, `logSource`,
 * `selectedBuffers`, `selectedFile` and `filterEnabled`, and `updateUi` turns those fields into
 * visible sections, filled inputs and fresh listeners. `onCreateView` binds the layout and then
 * calls `updateUi`. `onActivityResult` takes a document picked elsewhere, stores it as the
 * selected recent file and redraws. `onClick` on OK validates the choices and builds a
 * `LogSource`, hands it to the target fragment, writes the choices to shared preferences and
 * dismisses. `sourceType`, `logSource` and `selectedBuffers` are dereferenced without fallbacks,
 * so they must be set before the view is created.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.service.LogMode;
import com.pridatia.logcat.reader.service.LogSource;
import com.pridatia.logcat.reader.ui.dialogs.CustomAutoCompleteTV;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives clicks for the OK and Cancel buttons, which `onCreateView` registers through
 * `ButtonBinder.bind`; `onClick` tells them apart by comparing the clicked view against each
 * button.
 */
public final class LogSourceDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Both static fields point at the same empty `Companion` instance, created once in the static
     * initializer.
     */
    public static final Companion Companion;
    public static final Companion companion;
    /**
     * Mode shown in the mode dropdown; on OK it becomes the mode extra when the built source has a
     * package, and it is saved through `LogPrefs.saveServiceState` when the selected type has a
     * package.
     */
    public LogMode logSource;
    /**
     * Selected source type; its `hasFile`, `hasPackage`, `hasBuffers` and `mode` flags decide
     * which sections `updateUi` shows and which settings OK saves, and its ordinal picks the
     * `LogSource` that is built.
     */
    public ColumnItem sourceType;
    /**
     * Buffers whose chips are checked; must be non-null whenever a buffer section is drawn or OK
     * is pressed, and must be non-empty for OK to go through when the type is `FILTERED`.
     */
    public Set<LogBuffer> selectedBuffers;
    /**
     * Null until a document is picked in `onActivityResult` or assigned from outside; a type with
     * ordinal 2 cannot be confirmed while it is null.
     */
    public RecentFile selectedFile;
    /**
     * Assigned in `onCreateView`; every other method reads views from it, so those methods require
     * the view to have been created first.
     */
    public FilterDialogViews binding;
    /**
     * State of the filter switch; passed into `FilteredSource` and saved under the `ENABLED` key
     * when the type is in SWITCH mode.
     */
    public boolean filterEnabled;
    /**
     * A `TreeSet` orders and deduplicates by its comparator alone, not by `equals`, so two entries
     * for the same document with different timestamps can both be present; callers therefore
     * remove matches by path before adding.
     */
    public final TreeSet<RecentFile> recentFiles = new TreeSet<>(LogEntryComparator.instance);
    /**
     * Enum value arrays are read once per dialog; array order sets the order of dropdown rows and
     * chips, so adapter positions line up with these indexes.
     */
    public final ColumnItem[] sourceTypes;
    public final LogMode[] logSources;
    public final LogBuffer[] buffers;
    /**
     * Starts true; while true, pressing OK with the `CRASH` type opens a confirmation alert
     * instead of finishing.
     */
    public boolean dmesgWarningEnabled;

    public LogSourceDialog() {
        this.sourceTypes = ColumnItem.values();
        this.logSources = LogMode.values();
        this.buffers = LogBuffer.values();
        this.dmesgWarningEnabled = true;
    }

    /**
     * Rebuilds every type-dependent section from the current fields and can run again at any time,
     * for example after a file is picked. Listeners are cleared first, then each section is
     * refilled and given a new listener only if `sourceType` supports it. Visibility is set at the
     * end. `binding` and `sourceType` must be non-null on entry.
     */
    public final void updateUi(Context context) {
        FilterDialogViews binding = this.binding;
        ColumnItem sourceType = null;
        if (binding == null) {
            Logger.decode(-210315939880309L);
            binding = null;
        }

        // The three dropdown listeners are dropped before anything is refilled, so a section that
        // is skipped for this type keeps no listener from an earlier type.
        binding.tagInput.setOnItemClickListener(null);
        binding = this.binding;
        if (binding == null) {
            Logger.decode(-210419019095413L);
            binding = null;
        }

        binding.pidInput.setOnItemClickListener(null);
        binding = this.binding;
        if (binding == null) {
            Logger.decode(-210384659357045L);
            binding = null;
        }

        binding.packageInput.setOnItemClickListener(null);
        binding = this.binding;
        if (binding == null) {
            Logger.decode(-210487738572149L);
            binding = null;
        }

        // The switch listener is removed before `setChecked` below, so the programmatic check does
        // not run the old listener.
        binding.filterSwitch.setOnCheckedChangeListener(null);
        ColumnItem currentType = this.sourceType;
        if (currentType == null) {
            Logger.decode(-210453378833781L);
            currentType = null;
        }

        RecentFile[] files;
        RecentFile selected;
        LogDocument logReader;
        String fileTitle;
        // File section: its dropdown lists the recent files and shows the selected file's title.
        if (currentType.hasFile) {
            // A snapshot array in comparator order; the same array backs the adapter and
            // `FileItemClickListener`, so a clicked position maps to the matching `RecentFile`.
            files = this.recentFiles.toArray(new RecentFile[0]);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210066831777141L);
                binding = null;
            }

            binding.tagInput.setAdapter(new ItemAdapter<>(context, (ClickableSuggestion[]) files));
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210032472038773L);
                binding = null;
            }

            TextView fileNameView = binding.tagInput;
            String title = null;
            selected = this.selectedFile;
            // Title lookup walks selected file, then its source, then its title, and stops at the
            // first null, leaving `title` null.
            if (selected != null) {
                logReader = selected.source;
                if (logReader != null) {
                    fileTitle = logReader.getTitle();
                    if (fileTitle != null) {
                        title = fileTitle;
                    }
                }
            }

            // Any null along that chain falls back to a fixed string from `Logger.decode`.
            if (title == null) {
                title = Logger.decode(-210135551253877L);
            }

            fileNameView.setText(title);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210131256286581L);
                binding = null;
            }

            // With zero recent files the field is neither clickable nor focusable and gets no item
            // listener, so an empty dropdown cannot open.
            binding.tagInput.setClickable(files.length != 0);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210096896548213L);
                binding = null;
            }

            binding.tagInput.setFocusable(files.length != 0);
            if (files.length != 0) {
                binding = this.binding;
                if (binding == null) {
                    Logger.decode(-210199975763317L);
                    binding = null;
                }

                binding.tagInput.setOnItemClickListener(new FileItemClickListener(files, this, 1));
            }

            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210165616024949L);
                binding = null;
            }

            binding.closeButton.setOnClickListener(new ButtonClickListener(1, this));
        }

        currentType = this.sourceType;
        if (currentType == null) {
            Logger.decode(-210268695240053L);
            currentType = null;
        }

        // Mode section: the dropdown offers every `LogMode`, and the text shows the current mode's
        // label resolved through the given context.
        if (currentType.hasPackage) {
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210844220857717L);
                binding = null;
            }

            binding.packageInput.setAdapter(new ItemAdapter<>(context, (ClickableSuggestion[]) this.logSources));
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210947300072821L);
                binding = null;
            }

            TextView packageView = binding.packageInput;
            LogMode mode = this.logSource;
            if (mode == null) {
                Logger.decode(-210912940334453L);
                mode = null;
            }

            packageView.setText(mode.getLabel(context));
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210994544713077L);
                binding = null;
            }

            binding.packageInput.setOnItemClickListener(new ItemClickListener(this, 1));
        }

        currentType = this.sourceType;
        if (currentType == null) {
            Logger.decode(-211097623928181L);
            currentType = null;
        }

        // Chips are cleared and recreated on each call, so repeated `updateUi` calls do not stack
        // duplicate chips.
        if (currentType.hasBuffers) {
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-210573637918069L);
                binding = null;
            }

            binding.chipGroup.removeAllViews();
            // One checkable chip per `LogBuffer` in enum order, checked exactly when
            // `selectedBuffers` contains that buffer.
            for (LogBuffer buffer : this.buffers) {
                binding = this.binding;
                if (binding == null) {
                    Logger.decode(-210676717133173L);
                    binding = null;
                }

                ViewGroup chipGroup = binding.chipGroup;
                Chip chip = new Chip(context, null);
                chip.setText(buffer.label);
                chip.setCheckable(true);
                chip.setClickable(true);
                Set<LogBuffer> buffers = this.selectedBuffers;
                if (buffers == null) {
                    Logger.decode(-210642357394805L);
                    buffers = null;
                }

                chip.setChecked(buffers.contains(buffer));
                // The listener is attached after `setChecked`, so drawing the initial state does
                // not run it.
                chip.setOnCheckedChangeListener(new CheckedChangeListener(this, buffer, 1));
                chipGroup.addView(chip);
            }
        }

        currentType = this.sourceType;
        if (currentType == null) {
            Logger.decode(-210711076871541L);
            currentType = null;
        }

        ColumnItem.SourceMode mode = currentType.mode;
        ColumnItem.SourceMode switchMode = ColumnItem.SourceMode.SWITCH;
        // The switch is only loaded and wired when the type uses SWITCH mode; for other modes it
        // stays without a listener and is hidden below.
        if (mode == switchMode) {
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-209225018187125L);
                binding = null;
            }

            binding.filterSwitch.setChecked(this.filterEnabled);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-209190658448757L);
                binding = null;
            }

            binding.filterSwitch.setOnCheckedChangeListener(new ClearCheckListener(1, this));
        }

        binding = this.binding;
        if (binding == null) {
            Logger.decode(-209293737663861L);
            binding = null;
        }

        // Visibility follows the same flags used above, so a section is shown only if it was also
        // filled in this call.
        View section = binding.mainLayout;
        Logger.decode(-209259377925493L);
        currentType = this.sourceType;
        if (currentType == null) {
            Logger.decode(-209366752107893L);
            currentType = null;
        }

        // Each section is shown only when the source type
        // supports it.
        section.setVisibility(currentType.hasFile ? View.VISIBLE : View.GONE);
        binding = this.binding;
        if (binding == null) {
            Logger.decode(-209392521911669L);
            binding = null;
        }

        section = binding.tagLayout;
        Logger.decode(-208945845312885L);
        // This section is hidden for every source type.
        section.setVisibility(View.GONE);
        binding = this.binding;
        if (binding == null) {
            Logger.decode(-208928665443701L);
            binding = null;
        }

        section = binding.messageLayout;
        Logger.decode(-209031744658805L);
        currentType = this.sourceType;
        if (currentType == null) {
            Logger.decode(-209113349037429L);
            currentType = null;
        }

        section.setVisibility(currentType.hasPackage ? View.VISIBLE : View.GONE);
        binding = this.binding;
        if (binding == null) {
            Logger.decode(-209139118841205L);
            binding = null;
        }

        section = binding.buttonLayout;
        Logger.decode(-209791953870197L);
        currentType = this.sourceType;
        if (currentType == null) {
            Logger.decode(-209753299164533L);
            currentType = null;
        }

        section.setVisibility(currentType.hasBuffers ? View.VISIBLE : View.GONE);
        binding = this.binding;
        if (binding == null) {
            Logger.decode(-209916507921781L);
            binding = null;
        }

        section = binding.filterSwitch;
        Logger.decode(-209882148183413L);
        currentType = this.sourceType;
        if (currentType == null) {
            Logger.decode(-209989522365813L);
        } else {
            sourceType = currentType;
        }

        // Example: a type with `hasFile` true, `hasPackage` and `hasBuffers` false and a mode
        // other than SWITCH leaves only the file section visible.
        section.setVisibility(sourceType.mode == switchMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles only request code 1, and only while the fragment is attached to a context. A
     * successful result carrying a document URI becomes the selected recent file. Any other
     * successful result shows an error toast. A cancelled or failed result shows a "no file
     * selected" toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Context context = getContext();
        if (context != null) {
            if (requestCode == 1) {
                Toast toast;
                WeakReference<Toast> reference;
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri;
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        uri = null;
                    }

                    boolean isDocument = false;
                    // `isDocumentUri` is false for a null-free URI that a documents provider does
                    // not back, so such results take the error-toast path.
                    if (uri != null && DocumentsContract.isDocumentUri(context, uri)) {
                        isDocument = true;
                    }

                    if (isDocument) {
                        ContentResolver contentResolver = context.getContentResolver();
                        Logger.decode(-142000190070133L);
                        // The grant is persisted so the document
                        // can be reopened later from the recent list.
                        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Logger.decode(-140789009292661L);
                        Logger.decode(-140754649554293L);
                        // The picked document is wrapped with the current time, so it sorts as the
                        // newest entry under the set's comparator.
                        DocumentUriSource documentSource = new DocumentUriSource(context, uri);
                        Logger.decode(-140771829423477L);
                        this.selectedFile = new RecentFile(documentSource, System.currentTimeMillis());
                        TreeSet<RecentFile> files = this.recentFiles;
                        Iterator<RecentFile> iterator = files.iterator();

                        // Drop an older entry for the same document before adding the new one
                        while (iterator.hasNext()) {
                            RecentFile it = iterator.next();
                            // Matching is by path against the picked URI, because the comparator
                            // alone would not drop an older entry that has a different timestamp.
                            if (ViewUtils.equal(it.source.getPath(), uri)) {
                                iterator.remove();
                            }
                        }

                        files.add(this.selectedFile);
                        // The UI is redrawn so the file dropdown and title show the new pick; the
                        // early return skips the toast code below.
                        this.updateUi(context);
                        return;
                    }

                    CharSequence text = context.getText(R.string.error_occurred);
                    Logger.decode(-142721744575861L);
                    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    Logger.decode(-142768989216117L);
                    // Cancelling the previous toast held in `ToastHolder.lastToast` keeps rapid
                    // messages from queueing behind each other; the weak reference does not keep a
                    // finished toast alive.
                    Toast previous = ToastHolder.lastToast.get();
                    if (previous != null) {
                        previous.cancel();
                    }

                    reference = new WeakReference<>(toast);
                } else {
                    CharSequence text = context.getText(R.string.no_file_selected);
                    Logger.decode(-142760399281525L);
                    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    Logger.decode(-142824823790965L);
                    Toast previous = ToastHolder.lastToast.get();
                    if (previous != null) {
                        previous.cancel();
                    }

                    reference = new WeakReference<>(toast);
                }

                // Both failure branches end here, so the newly made toast becomes the one a later
                // message will cancel.
                ToastHolder.lastToast = reference;
                toast.show();
            }

        }
    }

    /**
     * Inflates the dialog layout, looks up each required child in a fixed order and throws a
     * `NullPointerException` naming the first one that is missing. It then builds the view holder,
     * registers the buttons with `onClick`, fills the source-type dropdown, prepares the four
     * dropdown inputs and draws the type sections through `updateUi`.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.decode(-205050309975413L);
        // The inflater must be non-null; `checkNotNull` throws otherwise.
        Intrinsics.checkNotNull(inflater);
        View view = inflater.inflate(R.layout.dialog_log_source, container, false);
        // `missingId` always holds the id being looked up, so a `break` at any step leaves it
        // naming the view that was not found.
        int missingId = R.id.acFileName;
        findViews: {
            CustomAutoCompleteTV fileNameInput = (CustomAutoCompleteTV) ViewUtils.findChildViewById(view, R.id.acFileName);
            if (fileNameInput == null) {
                break findViews;
            }
            missingId = R.id.acLogFormat;
            CustomAutoCompleteTV logFormatInput = (CustomAutoCompleteTV) ViewUtils.findChildViewById(view, R.id.acLogFormat);
            if (logFormatInput == null) {
                break findViews;
            }
            missingId = R.id.acLogSource;
            CustomAutoCompleteTV logSourceInput = (CustomAutoCompleteTV) ViewUtils.findChildViewById(view, R.id.acLogSource);
            if (logSourceInput == null) {
                break findViews;
            }
            missingId = R.id.acUpdateInterval;
            CustomAutoCompleteTV updateIntervalInput = (CustomAutoCompleteTV) ViewUtils.findChildViewById(view, R.id.acUpdateInterval);
            if (updateIntervalInput == null) {
                break findViews;
            }
            missingId = R.id.cgBuffer;
            ChipGroup bufferGroup = (ChipGroup) ViewUtils.findChildViewById(view, R.id.cgBuffer);
            if (bufferGroup == null) {
                break findViews;
            }
            missingId = R.id.ibPickFile;
            ImageButton pickFileButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.ibPickFile);
            if (pickFileButton == null) {
                break findViews;
            }
            missingId = R.id.ltBtnLayout;
            View buttonBar = ViewUtils.findChildViewById(view, R.id.ltBtnLayout);
            if (buttonBar == null) {
                break findViews;
            }
            // The button bar has its own lookup and error. If Cancel is missing, `okButton` stays
            // null and `missingButtonId` still names Cancel; if only OK is missing, it names OK.
            int missingButtonId = R.id.btn_cancel;
            Button cancelButton = (Button) ViewUtils.findChildViewById(buttonBar, R.id.btn_cancel);
            Button okButton = null;
            if (cancelButton != null) {
                missingButtonId = R.id.btn_ok;
                okButton = (Button) ViewUtils.findChildViewById(buttonBar, R.id.btn_ok);
            }
            if (okButton == null) {
                String message = "Missing required view with ID: "
                        .concat(buttonBar.getResources().getResourceName(missingButtonId));
                throw new NullPointerException(message);
            }
            ButtonBarBinding buttonBarBinding = new ButtonBarBinding((RelativeLayout) buttonBar, cancelButton, okButton);
            missingId = R.id.ltBuffer;
            RelativeLayout bufferLayout = (RelativeLayout) ViewUtils.findChildViewById(view, R.id.ltBuffer);
            if (bufferLayout == null) {
                break findViews;
            }
            missingId = R.id.ltFileName;
            RelativeLayout fileNameLayout = (RelativeLayout) ViewUtils.findChildViewById(view, R.id.ltFileName);
            if (fileNameLayout == null) {
                break findViews;
            }
            missingId = R.id.swRoot;
            SwitchMaterial rootSwitch = (SwitchMaterial) ViewUtils.findChildViewById(view, R.id.swRoot);
            if (rootSwitch == null) {
                break findViews;
            }
            missingId = R.id.tiFileName;
            // These views are checked for presence only and are not kept in the holder.
            if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.tiFileName) == null) {
                break findViews;
            }
            missingId = R.id.tiLogFormat;
            TextInputLayout logFormatLayout = (TextInputLayout) ViewUtils.findChildViewById(view, R.id.tiLogFormat);
            if (logFormatLayout == null) {
                break findViews;
            }
            missingId = R.id.tiLogSource;
            if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.tiLogSource) == null) {
                break findViews;
            }
            missingId = R.id.tiUpdateInterval;
            TextInputLayout updateIntervalLayout = (TextInputLayout) ViewUtils.findChildViewById(view, R.id.tiUpdateInterval);
            if (updateIntervalLayout == null) {
                break findViews;
            }
            missingId = R.id.tvBuffer;
            if ((TextView) ViewUtils.findChildViewById(view, R.id.tvBuffer) == null) {
                break findViews;
            }

            // The inflated root is cast to `ScrollView`, so the layout's root element must be one.
            FilterDialogViews dialogViews = new FilterDialogViews((ScrollView) view, fileNameInput, logFormatInput,
                    logSourceInput, updateIntervalInput, bufferGroup, pickFileButton, buttonBarBinding, bufferLayout,
                    fileNameLayout, rootSwitch, logFormatLayout, updateIntervalLayout);
            Logger.decode(-205011655269749L);
            this.binding = dialogViews;
            // OK at index 0 and Cancel at index 1 are both routed to this fragment's `onClick`.
            View[] views = new View[2];
            Button okView = buttonBarBinding.okButton;
            Logger.decode(-204629403180405L);
            views[0] = okView;
            FilterDialogViews binding = this.binding;
            if (binding == null) {
                Logger.decode(-204586453507445L);
                binding = null;
            }

            Button cancelView = binding.toolbarButtons.cancelButton;
            Logger.decode(-204689532722549L);
            views[1] = cancelView;
            ButtonBinder.bind(this, views);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-204663762918773L);
                binding = null;
            }

            AutoCompleteTextView logSourceView = binding.messageInput;
            Context context = this.requireContext();
            Logger.decode(-204766842133877L);
            // The type dropdown lists all `ColumnItem` values in enum order and starts out showing
            // the current type's label.
            logSourceView.setAdapter(new ItemAdapter<>(context, (ClickableSuggestion[]) this.sourceTypes));
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-205402497293685L);
                binding = null;
            }

            TextView logSourceText = binding.messageInput;
            ColumnItem type = this.sourceType;
            if (type == null) {
                Logger.decode(-205368137555317L);
                type = null;
            }

            logSourceText.setText(type.label);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-205531346312565L);
                binding = null;
            }

            binding.messageInput.setOnItemClickListener(new DropdownItemClickListener(2, this));
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-205496986574197L);
                binding = null;
            }

            // The same `DropdownUtils` setup is applied to each of the four dropdown inputs.
            CustomAutoCompleteTV dropdown = binding.tagInput;
            Logger.decode(-205600065789301L);
            DropdownUtils.setupDropdown(dropdown);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-205570001018229L);
                binding = null;
            }

            dropdown = binding.pidInput;
            Logger.decode(-205123324419445L);
            DropdownUtils.setupDropdown(dropdown);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-205174864026997L);
                binding = null;
            }

            dropdown = binding.messageInput;
            Logger.decode(-205140504288629L);
            DropdownUtils.setupDropdown(dropdown);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-205260763372917L);
                binding = null;
            }

            dropdown = binding.packageInput;
            Logger.decode(-205226403634549L);
            DropdownUtils.setupDropdown(dropdown);
            // `updateUi` runs only after `binding` is assigned and the dropdowns are prepared,
            // because it reads and rewires those views.
            Context uiContext = this.requireContext();
            Logger.decode(-208125506559349L);
            this.updateUi(uiContext);
            binding = this.binding;
            if (binding == null) {
                Logger.decode(-208211405905269L);
                binding = null;
            }

            ScrollView scrollView = binding.scrollView;
            Logger.decode(-208177046166901L);
            return scrollView;
        }
        // Reached only through a `break` above, with `missingId` naming the lookup that failed.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * OK runs the validation and result path below; Cancel falls straight through to dismissal;
     * any other view returns with the dialog still open. Each validation failure also returns
     * early, keeping the dialog open.
     */
    @Override
    public final void onClick(View view) {
        FilterDialogViews binding = this.binding;
        ColumnItem sourceType = null;
        if (binding == null) {
            Logger.decode(-207992362573173L);
            binding = null;
        }

        if (ViewUtils.equal(view, binding.toolbarButtons.okButton)) {
            ColumnItem currentType;
            // When the warning is enabled and the type is `CRASH`, an alert is shown and the
            // dialog stays open; its positive button goes to `ConfirmClickListener`, and its
            // negative button only closes the alert.
            if (this.dmesgWarningEnabled) {
                currentType = this.sourceType;
                if (currentType == null) {
                    Logger.decode(-207958002834805L);
                    currentType = null;
                }

                if (currentType == ColumnItem.CRASH) {
                    Context context = this.requireContext();
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.setTitle(R.string.dmesg_info_t);
                    builder.setMessage(R.string.dmesg_info_d);
                    builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(1, this));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    return;
                }
            }

            currentType = this.sourceType;
            if (currentType == null) {
                Logger.decode(-208555003288949L);
                currentType = null;
            }

            // A `FILTERED` type with no checked buffers shows a toast and stops; if no context is
            // attached, it stops silently.
            if (currentType == ColumnItem.FILTERED) {
                Set<LogBuffer> buffers = this.selectedBuffers;
                if (buffers == null) {
                    Logger.decode(-208580773092725L);
                    buffers = null;
                }

                if (buffers.isEmpty()) {
                    Context toastContext = this.getContext();
                    if (toastContext != null) {
                        CharSequence text = toastContext.getText(R.string.buffer_required);
                        Logger.decode(-207000225127797L);
                        Toast toast = Toast.makeText(toastContext, text, Toast.LENGTH_SHORT);
                        Logger.decode(-207116189244789L);
                        Toast previous = ToastHolder.lastToast.get();
                        if (previous != null) {
                            previous.cancel();
                        }

                        ToastHolder.lastToast = new WeakReference<>(toast);
                        toast.show();
                    }

                    return;
                }
            }

            LogSource source;
            currentType = this.sourceType;
            if (currentType == null) {
                Logger.decode(-207378182249845L);
                currentType = null;
            }

            // The branch depends on the declaration order of `ColumnItem`, so reordering its
            // constants changes which source is built: ordinal 0 gives a buffer source, 1 the
            // current source, 2 a document source, 3 the crash source, 4 the default source.
            switch (currentType.ordinal()) {
                case 1:
                    source = LogSource.CurrentSource.instance;
                    break;
                case 2: {
                    // With no file selected, the file field shows a "required" error and `source`
                    // stays null, which makes the check below return with the dialog still open.
                    RecentFile selected = this.selectedFile;
                    if (selected == null) {
                        FilterDialogViews inputBinding = this.binding;
                        if (inputBinding == null) {
                            Logger.decode(-207472671530357L);
                            inputBinding = null;
                        }

                        inputBinding.tagInput.setError(this.getString(R.string.required));
                        source = null;
                    } else {
                        String path = selected.source.getPath().toString();
                        Logger.decode(-210324529814901L);
                        source = new LogSource.UriSource(path);
                    }
                    break;
                }
                case 3:
                    source = LogSource.CrashSource.instance;
                    break;
                case 0: {
                    Set<LogBuffer> buffers = this.selectedBuffers;
                    if (buffers == null) {
                        Logger.decode(-207403952053621L);
                        buffers = null;
                    }

                    // The selected buffers go into the source as a `HashSet`, together with the
                    // switch state.
                    HashSet bufferSet = CollectionHelpers.toHashSet(buffers);
                    source = new LogSource.FilteredSource(bufferSet, this.filterEnabled);
                    break;
                }
                case 4:
                    source = LogSource.DefaultSource.instance;
                    break;
                default:
                    throw new UnhandledCaseException();
            }

            if (source == null) {
                return;
            }

            // With no target fragment, no result is sent, but the settings below are still saved
            // and the dialog is still dismissed.
            Fragment target = this.getTargetFragment();
            if (target != null) {
                int targetRequestCode = this.getTargetRequestCode();
                Intent intent = new Intent().putExtra(Logger.decode(-207176318786933L), source);
                String modeKey = Logger.decode(-207232153361781L);
                // The mode rule reads the built source's own type flags, not the dialog's
                // `sourceType`; both extras are added under keys from `Logger.decode`.
                boolean hasPackage = source.type.hasPackage;
                LogMode mode = this.logSource;
                if (mode == null) {
                    Logger.decode(-206751117024629L);
                    mode = null;
                }

                // Sources without a mode choice always report the default mode
                LogMode defaultMode = LogMode.DEFAULT;
                target.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent.putExtra(modeKey, !hasPackage ? defaultMode : mode));
            }

            // Saving happens after the result is delivered and only with an attached context; each
            // block runs only if the selected type has that feature.
            Context context = this.getContext();
            if (context != null) {
                currentType = this.sourceType;
                if (currentType == null) {
                    Logger.decode(-206781181795701L);
                    currentType = null;
                }

                // Recent-file persistence works on the list loaded from storage, not on the
                // dialog's `recentFiles`. It drops any stored entry with the same path, re-adds
                // the file with the current time and trims the list.
                if (currentType.hasFile) {
                    RecentFile selected = this.selectedFile;
                    DocumentUriSource file;
                    if (selected != null) {
                        file = selected.source;
                    } else {
                        file = null;
                    }

                    Logger.decode(-140642980404597L);
                    if (file != null) {
                        TreeSet<RecentFile> files = LogPrefs.loadRecentFiles(context);
                        Iterator<RecentFile> next = files.iterator();

                        while (next.hasNext()) {
                            RecentFile it = next.next();
                            Logger.decode(-137129697156469L);
                            if (ViewUtils.equal(it.source.getPath(), file.getPath())) {
                                next.remove();
                            }
                        }

                        Logger.decode(-140771829423477L);
                        long now = System.currentTimeMillis();
                        files.add(new RecentFile(file, now));

                        // Keep at most 15 recent files
                        while (files.size() > 15) {
                            // Trimming removes from the end of comparator order. Example: 15
                            // stored entries plus one new path give 16, so one entry, the one
                            // sorting last, is removed.
                            files.remove(files.last());
                        }

                        // The preferences file name is the package name plus a fixed suffix, and
                        // it is opened in private mode.
                        SharedPreferences pref = context.getSharedPreferences(context.getPackageName()
                                + Logger.decode(-139698087599477L), Context.MODE_PRIVATE);
                        Logger.decode(-140531311254901L);
                        String key = PreferenceKeys.RECENT_FILES.key;
                        LinkedHashSet<String> entries = new LinkedHashSet<>();
                        for (RecentFile recent : files) {
                            // Each entry is written as timestamp, a pipe and the path, so a
                            // timestamp of 5000 and path P become "5000|P". A string set does not
                            // promise to keep its order when read back, so the time is kept inside
                            // each entry.
                            entries.add(recent.timestamp + "|" + recent.source.getPath());
                        }

                        // `apply` writes asynchronously and reports no failure to this code.
                        pref.edit().putStringSet(key, entries).apply();
                    }
                }

                currentType = this.sourceType;
                if (currentType == null) {
                    Logger.decode(-206875671076213L);
                    currentType = null;
                }

                // Buffers are saved by their labels, not by enum name or ordinal, so renaming a
                // label changes what is stored.
                if (currentType.hasBuffers) {
                    Iterable<LogBuffer> selectedBuffers = this.selectedBuffers;
                    if (selectedBuffers == null) {
                        Logger.decode(-207588635647349L);
                        selectedBuffers = null;
                    }

                    Logger.decode(-139165511654773L);
                    Logger.decode(-139268590869877L);
                    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName()
                            + Logger.decode(-139607893286261L), Context.MODE_PRIVATE);
                    Logger.decode(-139302950608245L);
                    String key = PreferenceKeys.ENABLED_BUFFERS.key;
                    // For a collection this gives its size as the initial capacity; 10 is used
                    // only for a plain iterable.
                    int size = CollectionsKt.collectionSizeOrDefault(selectedBuffers, 10);
                    ArrayList<String> labels = new ArrayList<>(size);
                    for (LogBuffer buffer : selectedBuffers) {
                        labels.add(buffer.label);
                    }

                    Set<String> labelSet = CollectionHelpers.toSet(labels);
                    prefs.edit().putStringSet(key, labelSet).apply();
                }

                currentType = this.sourceType;
                if (currentType == null) {
                    Logger.decode(-207657355124085L);
                    currentType = null;
                }

                // The mode is saved only for types that show the mode section.
                if (currentType.hasPackage) {
                    LogMode mode = this.logSource;
                    if (mode == null) {
                        Logger.decode(-207683124927861L);
                        mode = null;
                    }

                    LogPrefs.saveServiceState(context, mode);
                }

                currentType = this.sourceType;
                if (currentType == null) {
                    Logger.decode(-207764729306485L);
                } else {
                    sourceType = currentType;
                }

                // The switch state is saved as a boolean only for types in SWITCH mode, the same
                // condition that shows the switch.
                if (sourceType.mode == ColumnItem.SourceMode.SWITCH) {
                    boolean enabled = this.filterEnabled;
                    Logger.decode(-71506891840885L);
                    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName()
                            + Logger.decode(-71829014388085L), Context.MODE_PRIVATE);
                    Logger.decode(-71605676088693L);
                    String key = PreferenceKeys.ENABLED.key;
                    prefs.edit().putBoolean(key, enabled).apply();
                }
            }
        } else {
            FilterDialogViews cancelBinding = this.binding;
            if (cancelBinding == null) {
                Logger.decode(-206815541534069L);
                cancelBinding = null;
            }

            // Clicks from any view other than Cancel return here without dismissing.
            if (!ViewUtils.equal(view, cancelBinding.toolbarButtons.cancelButton)) {
                return;
            }
        }

        // Reached after a completed OK or after Cancel.
        this.dismissInternal(false, false);
    }

    static {
        // Runs once when the class loads, before either static field is read.
        Logger.decode(-141214211054965L);
        Logger.decode(-141270045629813L);
        Companion = new Companion();
        companion = Companion;
    }

    /**
     * Has no members; it exists only as the object the two static fields hold.
     */
    public static final class Companion {
    }
}
