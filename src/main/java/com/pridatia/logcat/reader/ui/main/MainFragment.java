/*
 * Runs the main log screen: it shows a LogStore's entries in a RecyclerView through LogAdapter and
 * turns input from the search field, search chips, filter dialogs and the overflow menu into tasks
 * submitted to the store's executor. The store reports back through onStoreChanged, onChipsChanged
 * and onSearchChanged, which redraw the list, the chips and the search field. Pickers and dialogs
 * started here answer in onActivityResult, keyed by request codes 4 to 9. Preferences read in
 * onCreate configure the adapter and the entry limit, and a listener registered there keeps them
 * in step until onDestroy. searchActive and searchMode are view state shared by the click, focus,
 * text and drag handlers, and updateButtons redraws the toolbar from them.
 */
package com.pridatia.logcat.reader.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.settings.Settings;
import com.pridatia.logcat.reader.TimeFormats;
import com.pridatia.logcat.reader.MergeMode;
import com.pridatia.logcat.reader.FilterType;
import com.pridatia.logcat.reader.SearchMode;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import unnamed.AdConfig;
import unnamed.AddEntriesTask;
import unnamed.AppComparator;
import unnamed.AppFilter;
import unnamed.AppInfo;
import unnamed.LogSessionGate;
import unnamed.AppSelection;
import unnamed.AppUtils;
import unnamed.ApplyFilterTask;
import unnamed.ArrayFilterTask;
import unnamed.BackPressInterceptor;
import unnamed.BaseLogFragment;
import unnamed.BundleUtils;
import unnamed.ClearLogcatDialog;
import unnamed.ClearLogcatListener;
import unnamed.ClearStoreTask;
import unnamed.ContextMenuFragment;
import unnamed.EntryFilter;
import unnamed.EntryFilterTask;
import unnamed.ErrorPolicy;
import unnamed.FilterDialog;
import unnamed.FilterListener;
import unnamed.FilterPreferences;
import unnamed.FilterSelection;
import unnamed.FilterStorage;
import unnamed.FragmentFirstBinding;
import unnamed.GrantPermissionAction;
import unnamed.LevelFilterTask;
import unnamed.LevelSelection;
import unnamed.LoadError;
import unnamed.LocaleUtils;
import unnamed.LoadFilterDialog;
import com.pridatia.logcat.reader.fragments.LoadTask;
import unnamed.LogAdapterListener;
import unnamed.LogEntry;
import unnamed.LogFilter;
import unnamed.LogSource;
import unnamed.LogStore;
import unnamed.LogStoreListener;
import unnamed.MainDialogAction;
import unnamed.ObjectUtils;
import unnamed.MainFragmentAction;
import unnamed.MergeChoices;
import unnamed.MergeDialog;
import unnamed.NamedTuple;
import unnamed.OpenDmesgAction;
import unnamed.PairComparator;
import unnamed.PermissionTask;
import unnamed.PermissionTaskRunner;
import unnamed.PreferenceKeys;
import unnamed.RegexTask;
import unnamed.SaveAllAction;
import unnamed.SaveFileDialog;
import unnamed.SaveFilterDialog;
import unnamed.SaveLogTask;
import unnamed.SaveRequest;
import unnamed.SaveSelectedAction;
import unnamed.SearchChip;
import unnamed.SimpleAppInfo;
import unnamed.SourceListener;
import unnamed.StartupGate;
import unnamed.StoreIntTask;
import unnamed.StoreTask;
import unnamed.TimedEntry;
import unnamed.ToastHolder;
import unnamed.Tuple;
import unnamed.UltraDialog;
import unnamed.lf;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.gms.ads.AdRequest;

public final class MainFragment extends BaseLogFragment implements
        LogStoreListener,
        TextWatcher,
        PopupMenu.OnMenuItemClickListener,
        View.OnClickListener,
        View.OnLongClickListener,
        View.OnFocusChangeListener,
        SourceListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        LogAdapterListener,
        FilterListener,
        ClearLogcatListener, BackPressInterceptor {
    /**
     * Set in onCreateView and set to null in onDestroyView, so it exists only while a view does;
     * store callbacks and handleBackPress check it before use.
     */
    public FragmentFirstBinding binding;

    /**
     * Holds the loaded and shown entries, the filters and the search state, and receives this
     * fragment, which implements LogStoreListener. Because the instance is retained, the store
     * outlives rebuilt views.
     */
    public final LogStore viewModel = new LogStore(this, 0, 2);

    /**
     * Created in onViewCreated on the more button. updateMenuVisibility and the folder-picker
     * result both reach into it, so they depend on onViewCreated having run.
     */
    public PopupMenu moreMenu;
    /**
     * Created in onCreate rather than with the view, so the selection and expansion state kept in
     * the adapter survive view rebuilds. onViewCreated only attaches it to the new RecyclerView.
     */
    public LogAdapter logAdapter;

    /**
     * Default shared preferences, read in onCreate. This fragment is registered on them as a
     * change listener from onCreate until onDestroy.
     */
    public SharedPreferences prefs;

    /**
     * The user's preference only. The adapter receives this value ANDed with viewModel.hasDetail,
     * so the column stays hidden when the loaded entries carry no level.
     */
    public boolean showLevel = true;

    /**
     * The user's preference only. The adapter receives this value ANDed with viewModel.hasTagInfo.
     */
    public boolean showApp = true;
    /**
     * Mirrors whether etSearch has focus and is set only in onFocusChange. updateButtons, the
     * editor action and handleBackPress branch on it.
     */
    public boolean searchActive;

    /**
     * In TEXT mode each edit goes straight to setSearchText. In REGEX mode a pattern is applied
     * only through the apply button or the editor action. clearSearchInput resets the mode, and a
     * dropped chip or onSearchChanged sets it.
     */
    public SearchMode searchMode = SearchMode.TEXT;

    /**
     * A document URI taken from the launching intent in onCreate. onResume opens it once, when no
     * source is loaded yet, and then clears it.
     */
    public Uri pendingDocumentUri;

    // Lets a chip be dragged back into the search field to edit it again
    public final View.OnDragListener dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Only events on the search field whose local state is a SearchChip are handled.
            // Returning true for every event of such a drag, including ACTION_DRAG_STARTED, keeps
            // the field receiving the later events of that drag. Chips also carry this listener,
            // but for them it returns false.
            if (event != null && v == binding.etSearch) {
                Object localState = event.getLocalState();
                if (localState instanceof SearchChip) {
                    if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                        ((SearchChip) localState).setAlpha(.5f);
                    } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                        // Any drop onto etSearch is accepted by the return true at the end of this
                        // handler, so a true result means the chip landed in the search field.
                        if (event.getResult()) {
                            SearchChip chip = (SearchChip) localState;
                            // A regex chip applies its pattern and sets the plain search text to a
                            // fixed string. A text chip sets the plain text and drops any pattern.
                            // Each way, only one kind of search stays active.
                            if (chip.getSearchMode() == SearchMode.REGEX) {
                                LogStore.applyRegex(viewModel, Pattern.compile(chip.getText().toString()), false, 2);
                                viewModel.setSearchText(lf.a(-38324961813458L));
                            } else {
                                viewModel.setSearchText(chip.getText().toString());
                                LogStore.applyRegex(viewModel, null, false, 2);
                            }
                            // setText fires onTextChanged, which reads searchMode, so the mode is
                            // switched first. In REGEX mode onTextChanged then drops the pattern
                            // only if isRegexApplied rejects the new text.
                            searchMode = chip.getSearchMode();
                            binding.etSearch.setText(chip.getText().toString());
                            // The chip's position is passed with argument 1, the same task used
                            // when a chip is closed. indexOfChip has to run before removeView,
                            // because it throws once the chip is no longer a child of chipGroup.
                            viewModel.executor.submit(new StoreIntTask(viewModel, indexOfChip(chip), 1));
                            binding.chipGroup.removeView((View) localState);
                            updateButtons();
                            return true;
                        } else {
                            ((SearchChip) localState).setAlpha(1f);
                        }
                    }
                    return true;
                }
            }
            return false;
        }
    };

    public MainFragment() {
        // Retaining the instance keeps viewModel, logAdapter and the other fields across
        // configuration changes, while the views are rebuilt.
        setRetainInstance(true);
    }

    // Handles the results of the pickers and dialogs started from this fragment
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result can arrive after the fragment was detached, when requireContext would throw, so
        // it is dropped.
        if (!isAdded()) {
            return;
        }
        // Code 4 is the FilterDialog target set in the ibFilter click. Each part present in the
        // extras becomes its own task, and a part missing from the bundle leaves that part of the
        // filter as it is.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            Serializable picked = extras == null ? null : extras.getSerializable(lf.a(-234792958500213L));
            // A whole LogFilter in the result is applied with a StartupGate whose first policy is
            // IGNORE and whose others are REPLACE, and with false as the last argument. onCreate
            // uses an all-REPLACE gate instead.
            if (picked instanceof LogFilter) viewModel.executor.submit(new ApplyFilterTask(viewModel, (LogFilter) picked, new StartupGate(false, ErrorPolicy.IGNORE, ErrorPolicy.REPLACE, ErrorPolicy.REPLACE, ErrorPolicy.REPLACE, ErrorPolicy.REPLACE, ErrorPolicy.REPLACE), false));
            boolean hasEntryFilters = extras != null && extras.containsKey(lf.a(-42538324730834L));
            if (hasEntryFilters) {
                EntryFilter[] entryFilters = BundleUtils.getEntryFilters(extras, lf.a(-42568389501906L));
                viewModel.executor.submit(new EntryFilterTask(viewModel, entryFilters));
            }
            boolean hasFirstLevels = extras != null && extras.containsKey(lf.a(-42942051656658L));
            // Each level group needs both its values key and its mode key. A mode of any type
            // other than FilterType skips that task without a message.
            if (hasFirstLevels && extras.containsKey(lf.a(-43006476166098L))) {
                Serializable ses = extras.getSerializable(lf.a(-43058015773650L));
                if (ses instanceof FilterType) {
                    Integer[] levels = BundleUtils.getIntegers(extras, lf.a(-43122440283090L));
                    viewModel.executor.submit(new ArrayFilterTask(viewModel, levels, (FilterType) ses));
                }
            }
            boolean hasSecondLevels = extras != null && extras.containsKey(lf.a(-43513282307026L));
            if (hasSecondLevels && extras.containsKey(lf.a(-43569116881874L))) {
                Serializable ses = extras.getSerializable(lf.a(-43612066554834L));
                if (ses instanceof FilterType) {
                    Integer[] levels = BundleUtils.getIntegers(extras, lf.a(-43667901129682L));
                    viewModel.executor.submit(new LevelFilterTask(viewModel, levels, (FilterType) ses));
                }
            }
            boolean hasPackages = extras != null && extras.containsKey(lf.a(-44041563284434L));
            if (hasPackages && extras.containsKey(lf.a(-44101692826578L))) {
                Serializable ses = extras.getSerializable(lf.a(-44148937466834L));
                if (ses instanceof FilterType) {
                    Serializable ses2 = extras.getSerializable(lf.a(-44209067008978L));
                    // A missing or mistyped package array becomes an empty array, so the task
                    // still runs with the received mode.
                    String[] value = (ses2 instanceof String[]) ? (String[]) ses2 : new String[0];
                    viewModel.executor.submit(new ArrayFilterTask(viewModel, value, (FilterType) ses));
                }
            }
        } else if (requestCode == 5) {
            // Code 5 returns a folder tree. Taking the persistable grant lets the stored URI be
            // opened again after a restart. The save item is then clicked again, so the flow
            // continues with the new folder.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data == null ? null : data.getData();
                if (uri != null) {
                    int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    App.getInstance().getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(PreferenceKeys.SAVE_FOLDER.key, uri.toString()).apply();
                    onMenuItemClick(moreMenu.getMenu().findItem(R.id.mSave));
                } else {
                    AppUtils.Companion.showLongToast(requireContext(), R.string.error_occurred);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppUtils.Companion.showLongToast(requireContext(), R.string.select_folder_canceled);
            }
        } else if (requestCode == 6) {
            // Code 6 is the SaveFileDialog result, carrying a file name and a SaveRequest. A
            // missing name or request ends in the error toast.
            if (resultCode == Activity.RESULT_OK) {
                String name = data == null ? null : data.getStringExtra(lf.a(-44818952365010L));
                Bundle extras = data == null ? null : data.getExtras();
                String requestKey = lf.a(-44831837266898L);
                Serializable ses = extras == null ? null : extras.getSerializable(requestKey);
                SaveRequest logs = ses instanceof SaveRequest ? (SaveRequest) ses : null;

                if (name != null && logs != null) {
                    // The stored folder is resolved and checked again, as in the mSave menu
                    // branch. A stored value equal to the default means no folder was ever chosen.
                    String folderUri = PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                            .getString(PreferenceKeys.SAVE_FOLDER.key, lf.a(-116605035750354L));
                    if (folderUri == null) folderUri = lf.a(-116609330717650L);
                    DocumentFile saveFolder;
                    if (Intrinsics.areEqual(folderUri, lf.a(-116605035750354L))) {
                        saveFolder = null;
                    } else {
                        Uri treeUri = Uri.parse(folderUri);
                        saveFolder = DocumentFile.fromTreeUri(
                                App.getInstance(),
                                DocumentsContract.buildDocumentUriUsingTree(
                                        treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
                    }
                    // A folder that is missing, is not a directory or is not writable counts as no
                    // folder, and leads to the error toast further down.
                    boolean saveFolderOk = saveFolder != null && saveFolder.isDirectory() && saveFolder.canWrite();
                    if (!saveFolderOk) saveFolder = null;

                    DocumentFile file = null;
                    if (saveFolder != null) {
                        // Create the new log file inside the chosen folder
                        String mimeType = lf.a(-44844722168786L);
                        // The display name is the chosen name with a fixed suffix. An exception
                        // from createDocument is swallowed, and the resulting null URI falls
                        // through to the error toast.
                        String displayName = Intrinsics.stringPlus(name, lf.a(-44913441645522L));
                        Uri fileUri = null;
                        try {
                            fileUri = DocumentsContract.createDocument(
                                    App.getInstance().getContentResolver(), saveFolder.getUri(), mimeType, displayName);
                        } catch (Exception ignored) {
                        }
                        if (fileUri != null) {
                            file = DocumentFile.fromSingleUri(App.getInstance(), fileUri);
                        }
                    }
                    if (file != null && file.canWrite()) {
                        ArrayList content = new ArrayList<>();
                        SaveLogTask callback = new SaveLogTask(this, file, logs, content);
                        // With selection mode on and at least one entry picked, the user chooses
                        // between the selection and all entries. The message gets both counts, for
                        // example 3 and 120. Both button actions receive the same content list and
                        // callback.
                        boolean ask = logAdapter.selectionMode && !logAdapter.selectedEntries.isEmpty();
                        if (ask) {
                            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(requireContext(), 0);
                            alert.setTitle(R.string.save_f);
                            Object[] args = new Object[2];
                            args[0] = logAdapter.selectedEntries.size();
                            args[1] = logAdapter.entries.length;
                            alert.setMessage(getResources().getString(R.string.which_to_save, args));
                            alert.setPositiveButton(R.string.selected,
                                    new SaveSelectedAction(content, this, callback));
                            SaveAllAction saveAll = new SaveAllAction(content, this, callback);
                            alert.setNeutralButton(R.string.all, saveAll);
                            alert.show();
                        } else {
                            // Without a selection, every entry the adapter holds is added to the
                            // list the SaveLogTask was built with, and the task runs at once on
                            // this thread.
                            CollectionsKt.addAll(content, logAdapter.entries);
                            callback.run();
                        }
                    } else {
                        AppUtils.Companion.showLongToast(requireContext(), R.string.error_occurred);
                    }
                } else {
                    AppUtils.Companion.showLongToast(requireContext(), R.string.error_occurred);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppUtils.Companion.showLongToast(requireContext(), R.string.file_save_canceled);
            }
        } else if (requestCode == 7) {
            // Code 7 is the file picker started from mOpenFile. The persistable grant is taken
            // before openFile, and any result other than OK, cancel included, shows the no-file
            // toast.
            Uri uri = null;
            if (resultCode == Activity.RESULT_OK) {
                uri = data == null ? null : data.getData();
                if (uri != null) {
                    int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    App.getInstance().getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    openFile(uri);
                } else {
                    AppUtils.Companion.showLongToast(requireContext(), R.string.error_occurred);
                }
            } else {
                AppUtils.Companion.showLongToast(requireContext(), R.string.no_file_selected);
            }
        } else if (requestCode == 8) {
            // Code 8 is the LoadFilterDialog result. A loaded filter equal to the current one only
            // shows a toast. Otherwise MergeDialog is preset, part by part, with the options it
            // offers and the choice it preselects, and its answer returns as code 9.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                boolean hasPickedFilter = extras != null && extras.containsKey(lf.a(-45471787394002L));
                if (hasPickedFilter) {
                    Serializable ses = extras.getSerializable(lf.a(-45471787394002L));
                    if (ses instanceof LogFilter) {
                        LogFilter currentFilter = viewModel.currentFilter();
                        if (Intrinsics.areEqual(currentFilter, ses)) {
                            AppUtils.Companion.showToast(requireContext(), R.string.loaded_f_no_changes);
                        } else {
                            // Ask how each part of the loaded filter is combined with the current one
                            LogFilter loadedFilter = (LogFilter) ses;
                            MergeDialog dialog = new MergeDialog(null);
                            dialog.filter = loadedFilter;
                            dialog.setRetainInstance(true);
                            // A loaded search that differs in text or in mode offers the basic
                            // options with REPLACE preselected, while an equal one offers none and
                            // is ignored. With no loaded search but a current one, the options
                            // come with IGNORE, so the current search stays by default. If neither
                            // side has a search, the dialog's defaults remain.
                            if (loadedFilter.searchMode != null) {
                                if (!Intrinsics.areEqual(loadedFilter.searchText, currentFilter.searchText)
                                        || loadedFilter.searchMode != currentFilter.searchMode) {
                                    dialog.searchOptions = MergeDialog.BASIC_OPTIONS;
                                    dialog.searchChoice = MergeMode.REPLACE;
                                } else {
                                    dialog.searchOptions = null;
                                    dialog.searchChoice = MergeMode.IGNORE;
                                }
                            } else if (currentFilter.searchMode != null) {
                                dialog.searchOptions = MergeDialog.BASIC_OPTIONS;
                                dialog.searchChoice = MergeMode.IGNORE;
                            }
                            Tuple[] loadedChips = loadedFilter.chips;
                            // Loaded chips against no current chips preselect REPLACE. Equal
                            // arrays offer nothing and IGNORE. Two differing non-empty arrays
                            // offer the merge options with MERGE preselected. No loaded chips but
                            // current ones offer the basic options with IGNORE.
                            if (loadedChips.length != 0) {
                                Tuple[] currentChips = currentFilter.chips;
                                if (currentChips.length == 0) {
                                    dialog.chipOptions = MergeDialog.BASIC_OPTIONS;
                                    dialog.chipChoice = MergeMode.REPLACE;
                                } else if (Arrays.equals(loadedChips, currentChips)) {
                                    dialog.chipOptions = null;
                                    dialog.chipChoice = MergeMode.IGNORE;
                                } else {
                                    dialog.chipOptions = MergeDialog.MERGE_OPTIONS;
                                    dialog.chipChoice = MergeMode.MERGE;
                                }
                            } else if (currentFilter.chips.length != 0) {
                                dialog.chipOptions = MergeDialog.BASIC_OPTIONS;
                                dialog.chipChoice = MergeMode.IGNORE;
                            }
                            EntryFilter[] loadedEntries = loadedFilter.entryFilters;
                            EntryFilter[] currentEntries = currentFilter.entryFilters;
                            // For entry filters, a null array counts as DEFAULT and any array as
                            // CUSTOM. resolve returns a Tuple whose a holds the options and whose
                            // b holds the preselected choice.
                            Tuple entryResult = MergeDialog.Companion.resolve(
                                    loadedEntries == null ? FilterType.DEFAULT : FilterType.CUSTOM,
                                    currentEntries == null ? FilterType.DEFAULT : FilterType.CUSTOM,
                                    loadedEntries, currentEntries);
                            dialog.entryOptions = (MergeMode[]) entryResult.a;
                            dialog.entryChoice = (MergeMode) entryResult.b;
                            // The level and package parts pass their own FilterType modes
                            // directly, so no null check is needed to derive a mode.
                            Tuple primaryResult = MergeDialog.Companion.resolve(
                                    loadedFilter.primaryLevelMode, currentFilter.primaryLevelMode,
                                    loadedFilter.primaryLevels, currentFilter.primaryLevels);
                            dialog.primaryLevelOptions = (MergeMode[]) primaryResult.a;
                            dialog.primaryLevelChoice = (MergeMode) primaryResult.b;
                            Tuple secondaryResult = MergeDialog.Companion.resolve(
                                    loadedFilter.secondaryLevelMode, currentFilter.secondaryLevelMode,
                                    loadedFilter.secondaryLevels, currentFilter.secondaryLevels);
                            dialog.secondaryLevelOptions = (MergeMode[]) secondaryResult.a;
                            dialog.secondaryLevelChoice = (MergeMode) secondaryResult.b;
                            Tuple packageResult = MergeDialog.Companion.resolve(
                                    loadedFilter.packageMode, currentFilter.packageMode,
                                    loadedFilter.packages, currentFilter.packages);
                            dialog.packageOptions = (MergeMode[]) packageResult.a;
                            dialog.packageChoice = (MergeMode) packageResult.b;
                            // The time range the same way; an open range counts as DEFAULT.
                            Long[] loadedTime = loadedFilter.timeRange();
                            Long[] currentTime = currentFilter.timeRange();
                            Tuple timeResult = MergeDialog.Companion.resolve(
                                    loadedTime == null ? FilterType.DEFAULT : FilterType.CUSTOM,
                                    currentTime == null ? FilterType.DEFAULT : FilterType.CUSTOM,
                                    loadedTime, currentTime);
                            dialog.timeOptions = (ErrorPolicy[]) timeResult.a;
                            dialog.timeMode = (ErrorPolicy) timeResult.b;
                            // Target code 9 sends the user's merge choices back to the branch
                            // below.
                            dialog.setTargetFragment(this, 9);
                            dialog.show(getParentFragmentManager(), null);
                        }
                    }
                }
            }
        } else if (requestCode == 9) {
            // The filter and its MergeChoices must both be present and of the right types. The
            // filter is then applied with those choices and true as the last argument, where code
            // 4 passes false.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                boolean hasSharedFilter = extras != null && extras.containsKey(lf.a(-45604931380178L));
                if (hasSharedFilter && extras.containsKey(lf.a(-45634996151250L))) {
                    Serializable ses1 = extras.getSerializable(lf.a(-45604931380178L));
                    Serializable ses2 = extras.getSerializable(lf.a(-45634996151250L));
                    if (ses1 instanceof LogFilter && ses2 instanceof MergeChoices) {
                        viewModel.executor.submit(new ApplyFilterTask(viewModel, (LogFilter) ses1, (MergeChoices) ses2, true));
                    }
                }
            }
        }
    }

    /**
     * A different source replaces the request: its entries start from an empty store.
     */
    @Override
    public void onReset() {
        viewModel.clear();
    }

    @Override
    public void onLogsCleared() {
        // Reached through ClearLogcatDialog, which gets this fragment as its listener in
        // onMenuItemClick. The store is told with StoreTask argument 1, and the chips and search
        // field are emptied.
        viewModel.executor.submit(new StoreTask(viewModel, 1));
        clearSearchInput();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prefs must be set before the adapter is built, because the adapter's flags are read from
        // it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        showLevel = prefs.getBoolean(getString(R.string.show_level_k), getResources().getBoolean(R.bool.show_level_dv));
        showApp = prefs.getBoolean(getString(R.string.show_app_k), getResources().getBoolean(R.bool.show_app_dv));
        // The adapter starts from an array copy of the store's shown entries. Later entries arrive
        // through setEntries in onStoreChanged. showLevel and showApp go in unmasked here, and
        // onStoreChanged ANDs them with the store's flags.
        logAdapter = new LogAdapter(
                (LogEntry[]) viewModel.shownEntries.toArray(new LogEntry[0]),
                this,
                TimeFormats.Companion.fromPreference(
                        getString(R.string.entry_time_f_k),
                        prefs,
                        TimeFormats.DEFAULT).format,
                showLevel,
                showApp,
                prefs.getBoolean(getString(R.string.color_app_k), getResources().getBoolean(R.bool.color_app_dv)),
                prefs.getBoolean(getString(R.string.color_time_k), getResources().getBoolean(R.bool.color_time_dv)),
                prefs.getBoolean(getString(R.string.color_msg_k), getResources().getBoolean(R.bool.color_msg_dv)));

        String maxEntriesKey = getString(R.string.max_entries_k);
        // The resource default must parse as an int, or Integer.parseInt throws here. A stored
        // value that toIntOrNull cannot parse keeps this default. For example, "abc" falls back to the
        // resource value, while "5000" gives 5000.
        int maxEntries = Integer.parseInt(getString(R.string.max_entries_dv));
        String maxEntriesValue = PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                .getString(maxEntriesKey, String.valueOf(maxEntries));
        if (maxEntriesValue != null) {
            Integer parsed = StringsKt.toIntOrNull(maxEntriesValue);
            if (parsed != null) {
                maxEntries = parsed;
            }
        }
        // Argument 0 sends the entry limit to the store. onSharedPreferenceChanged repeats the
        // same parse and submit when that preference changes.
        viewModel.executor.submit(new StoreIntTask(viewModel, maxEntries, 0));
        // The default filter chosen in the settings replaces every part of the current filter.
        FilterSelection defaultFilter = FilterPreferences.defaultFilter();
        LogFilter startFilter = defaultFilter.getFilter();
        // With no default filter nothing is applied and no toast appears. A null applied message
        // skips only the toast.
        if (startFilter != null) {
            viewModel.executor.submit(new ApplyFilterTask(viewModel, startFilter, new StartupGate(true, ErrorPolicy.REPLACE,
                    ErrorPolicy.REPLACE, ErrorPolicy.REPLACE, ErrorPolicy.REPLACE, ErrorPolicy.REPLACE, ErrorPolicy.REPLACE), true));
            String appliedMessage = defaultFilter.getAppliedMessage(requireContext());
            if (appliedMessage != null) ToastHolder.show(Toast.makeText(requireContext(), appliedMessage, Toast.LENGTH_SHORT));
        }
        // Registered after the initial reads and removed in onDestroy, so preference changes are
        // followed for the fragment's whole life, including while no view exists.
        prefs.registerOnSharedPreferenceChangeListener(this);

        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        String dataString = intent != null ? intent.getDataString() : null;
        // Only document URIs are kept, and any other data string in the intent is ignored. The URI
        // is opened later, in onResume.
        if (dataString != null) {
            Uri uri = Uri.parse(dataString);
            if (DocumentsContract.isDocumentUri(requireContext(), uri)) {
                pendingDocumentUri = uri;
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The lookups below form a chain in which each step records its id first. When any lookup
        // returns null, the throw at the end names exactly that view.
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        int id = R.id.adView;
        AdView bannerView = (AdView) ObjectUtils.findChildViewById(view, id);
        if (bannerView != null) {
            id = R.id.cardView;
            CardView cardView = (CardView) ObjectUtils.findChildViewById(view, id);
            if (cardView != null) {
                id = R.id.chipGroup;
                ChipGroup chips = (ChipGroup) ObjectUtils.findChildViewById(view, id);
                if (chips != null) {
                    id = R.id.chipScroller;
                    HorizontalScrollView chipScroller = (HorizontalScrollView) ObjectUtils.findChildViewById(view, id);
                    if (chipScroller != null) {
                        id = R.id.etSearch;
                        EditText search = (EditText) ObjectUtils.findChildViewById(view, id);
                        if (search != null) {
                            id = R.id.ibAdd;
                            ImageButton add = (ImageButton) ObjectUtils.findChildViewById(view, id);
                            if (add != null) {
                                id = R.id.ibApply;
                                ImageButton apply = (ImageButton) ObjectUtils.findChildViewById(view, id);
                                if (apply != null) {
                                    id = R.id.ibFilter;
                                    ImageButton filter = (ImageButton) ObjectUtils.findChildViewById(view, id);
                                    if (filter != null) {
                                        id = R.id.ibMode;
                                        ImageButton mode = (ImageButton) ObjectUtils.findChildViewById(view, id);
                                        if (mode != null) {
                                            id = R.id.ibMore;
                                            ImageButton more = (ImageButton) ObjectUtils.findChildViewById(view, id);
                                            if (more != null) {
                                                id = R.id.ibSearch;
                                                ImageButton searchButton = (ImageButton) ObjectUtils.findChildViewById(view, id);
                                                if (searchButton != null) {
                                                    id = R.id.lt_bottom;
                                                    LinearLayout bottomLayout = (LinearLayout) ObjectUtils.findChildViewById(view, id);
                                                    if (bottomLayout != null) {
                                                        id = R.id.ltLoading;
                                                        LinearLayout loadingLayout = (LinearLayout) ObjectUtils.findChildViewById(view, id);
                                                        if (loadingLayout != null) {
                                                            id = R.id.ltNoMatch;
                                                            LinearLayout loadMatchLayout = (LinearLayout) ObjectUtils.findChildViewById(view, id);
                                                            if (loadMatchLayout != null) {
                                                                id = R.id.recyclerView;
                                                                FastScrollRecyclerView scrollRecyclerView = (FastScrollRecyclerView) ObjectUtils.findChildViewById(view, id);
                                                                if (scrollRecyclerView != null) {
                                                                    binding = new FragmentFirstBinding(
                                                                            (ConstraintLayout) view,
                                                                            bannerView,
                                                                            cardView,
                                                                            chips,
                                                                            chipScroller,
                                                                            search,
                                                                            add,
                                                                            apply,
                                                                            filter,
                                                                            mode,
                                                                            more,
                                                                            searchButton,
                                                                            bottomLayout,
                                                                            loadingLayout,
                                                                            loadMatchLayout,
                                                                            scrollRecyclerView);

                                                                    // The loading layout is hidden at once when the
                                                                    // source type is 2 or the store already holds
                                                                    // entries, for example after a retained instance
                                                                    // rebuilds its view. Otherwise it stays until
                                                                    // onStoreChanged or onLoadError hides it.
                                                                    if ((logSource != null ? logSource.type : 0) == 2 || viewModel.totalCount() > 0) {
                                                                        binding.ltLoading.setVisibility(View.GONE);
                                                                    }

                                                                    // With ads disabled, the banner is removed and the
                                                                    // bottom bar hidden; onViewCreated then builds no
                                                                    // request for it.
                                                                    if (!App.adConfig().enabled) {
                                                                        binding.ltBottom.removeView(binding.adView);
                                                                        binding.ltBottom.setVisibility(View.GONE);
                                                                    }

                                                                    return binding.root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds the id that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. A retained instance outlives its views, so
        // onDestroy is the point where preference events stop.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The retained instance would otherwise keep the old view tree. Callbacks that can run
        // without a view check binding or isAdded.
        binding = null;
    }

    // Stores the search chips so they can be restored
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each chip is saved as a Tuple with the mode in a and the text in b, the order
        // onViewCreated reads back. Views other than SearchChip are skipped.
        ArrayList<Tuple> chips = new ArrayList<>();
        ViewGroup chipGroup = binding.chipGroup;
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            View child = chipGroup.getChildAt(i);
            if (child instanceof SearchChip) {
                SearchChip chip = (SearchChip) child;
                chips.add(new Tuple(chip.getSearchMode(), chip.getText().toString()));
            }
        }
        outState.putSerializable(lf.a(-47610681107410L), chips);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no source yet, a pending document from the intent takes priority over openSource(1,
        // true). The URI is cleared so it opens only once.
        if (logSource == null) {
            if (pendingDocumentUri != null) {
                openFile(pendingDocumentUri);
                pendingDocumentUri = null;
            } else {
                openSource(1, true);
            }
        }

        // Unless the user declined earlier, a missing permission brings up the dialog on every
        // resume. Grant now goes through GrantPermissionAction, and the later button through
        // MainDialogAction with code 1.
        if (!prefs.getBoolean(PreferenceKeys.LOG_PERMISSION_DECLINED.key, false)) {
            boolean notGranted = ContextCompat.checkSelfPermission(requireContext(), lf.a(-40588409578450L)) != PackageManager.PERMISSION_GRANTED;
            if (notGranted) {
                MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(requireContext(), 0);
                alert.setTitle(R.string.log_p_req_t);
                alert.setMessage(R.string.log_p_req_d);
                alert.setPositiveButton(R.string.grant_now, new GrantPermissionAction(this));
                final MainDialogAction openLiveListener = new MainDialogAction(this, 1);
                alert.setNegativeButton(R.string.grant_later, openLiveListener);
                alert.show();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AdConfig adConfig = App.adConfig();
        AdRequest adRequest;
        // personalized TRUE builds a plain request, and FALSE adds a network extras bundle to the
        // request. null, or ads disabled, builds no request, so nothing is loaded.
        if (adConfig.enabled) {
            if (Intrinsics.areEqual(adConfig.personalized, Boolean.TRUE)) {
                AdRequest.Builder builder = new AdRequest.Builder();
                adRequest = builder.build();
            } else if (Intrinsics.areEqual(adConfig.personalized, Boolean.FALSE)) {
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle networkExtras = new Bundle();
                networkExtras.putString(lf.a(-254371701714L), lf.a(-271551570898L));
                builder.addNetworkExtrasBundle(AdMobAdapter.class, networkExtras);
                adRequest = builder.build();
            } else {
                adRequest = null;
            }
        } else {
            adRequest = null;
        }

        if (adRequest != null) {
            binding.adView.loadAd(adRequest);
        }
        // The menu must exist before updateMenuVisibility reads its items.
        moreMenu = new PopupMenu(getContext(), binding.ibMore);
        moreMenu.inflate(R.menu.menu_main);
        moreMenu.setOnMenuItemClickListener(this);
        updateMenuVisibility();

        AppUtils.Companion.setOnClickListener(
                this,
                new View[]{
                        binding.ibMore,
                        binding.ibSearch,
                        binding.ibAdd,
                        binding.ibMode,
                        binding.ibApply,
                        binding.ibFilter});

        // Lets a chip be dropped onto the search field. The same listener is also set on each chip
        // in createFilterChip.
        binding.etSearch.setOnDragListener(dragListener);

        binding.recyclerView.setAdapter(logAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.etSearch.addTextChangedListener(this);
        binding.etSearch.setOnFocusChangeListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action except IME_ACTION_PREVIOUS while search is active leaves the
                // search. In REGEX mode, input that is not yet applied is first applied through
                // the apply handler, so one press both applies and leaves. Returning true consumes
                // the action.
                if (actionId != EditorInfo.IME_ACTION_PREVIOUS && searchActive) {
                    if (searchMode == SearchMode.REGEX
                            && !viewModel.isRegexApplied(binding.etSearch.getText().toString())) {
                        onClick(binding.ibApply);
                    }
                    onClick(binding.ibSearch);
                    return true;
                }
                return false;
            }
        });

        // Restores the chips saved by onSaveInstanceState, reading the text from b and the mode
        // from a. Only views are added here, and no store task is submitted.
        boolean hasSavedInstance = savedInstanceState != null && savedInstanceState.containsKey(lf.a(-47610681107410L));
        if (hasSavedInstance) {
            Serializable ses = savedInstanceState.getSerializable(lf.a(-47610681107410L));
            if (ses != null) {
                List<Tuple> list = (ArrayList<Tuple>) ses;
                for (Tuple p : list) {
                    SearchChip chip = createFilterChip((String) p.b, (SearchMode) p.a);
                    binding.chipGroup.addView(chip);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!isAdded()) {
            return;
        }
        // The search button only moves focus. onFocusChange then sets searchActive, redraws the
        // buttons and shows or hides the keyboard.
        if (view == binding.ibSearch) {
            if (searchActive) {
                binding.etSearch.clearFocus();
            } else {
                binding.etSearch.requestFocus();
            }
            return;
        } else if (view == binding.ibAdd) {
            Editable editable = binding.etSearch.getText();
            String filter = editable == null ? null : editable.toString();
            // Null input, or input equal to the fixed string, adds no chip.
            if (filter == null || Intrinsics.areEqual(filter, lf.a(-45776730072018L))) {
                return;
            }
            // A duplicate is a stored filter with the same text in a and this mode's filter value
            // in b. The same text can therefore exist once as plain text and once as a regex.
            boolean alreadyExists = false;
            for (Tuple existing : (ArrayList<Tuple>) viewModel.searchFilters) {
                if (existing.b == searchMode.filter && Intrinsics.areEqual(existing.a, filter)) {
                    alreadyExists = true;
                    break;
                }
            }

            if (alreadyExists) {
                AppUtils.Companion.showToast(requireContext(), R.string.filter_already_exists);
                return;
            }
            // A regex is compiled before any chip is added, so an invalid pattern shows a toast
            // and returns with nothing changed. Plain text is sent to the store with StoreTask
            // argument 0.
            if (searchMode == SearchMode.REGEX) {
                try {
                    LogStore.applyRegex(viewModel, Pattern.compile(filter), false, 2);
                    viewModel.executor.submit(new RegexTask(viewModel, true));
                } catch (PatternSyntaxException e) {
                    AppUtils.Companion.showToast(requireContext(), R.string.regex_invalid);
                    return;
                }
            } else {
                viewModel.executor.submit(new StoreTask(viewModel, 0));
            }

            binding.chipGroup.addView(createFilterChip(filter, searchMode));
            // Emptying the field fires onTextChanged with the new text. The method then falls
            // through to updateButtons at its end.
            binding.etSearch.setText(lf.a(-45927053927378L));
        } else if (view == binding.ibMode) {
            // Switching to REGEX sets the plain search text to a fixed string. Switching to TEXT
            // drops the pattern and sends the field's current text as plain search, so typed text
            // keeps filtering.
            searchMode = searchMode == SearchMode.TEXT
                    ? SearchMode.REGEX
                    : SearchMode.TEXT;
            AppUtils.Companion.showToast(requireContext(), searchMode.labelRes);

            if (searchMode == SearchMode.REGEX) {
                viewModel.setSearchText(lf.a(-46571299021778L));
            } else if (searchMode == SearchMode.TEXT) {
                LogStore.applyRegex(viewModel, null, false, 2);
                viewModel.setSearchText(binding.etSearch.getText().toString());
            }
        } else if (view == binding.ibApply) {
            // Acts as a toggle. When isRegexApplied accepts the input, null is passed, as
            // elsewhere when the pattern is dropped. Otherwise the input is compiled and applied,
            // and updateButtons swaps between the check and undo icons.
            if (searchMode == SearchMode.REGEX) {
                try {
                    String filterInput = binding.etSearch.getText().toString();
                    if (!Intrinsics.areEqual(filterInput, lf.a(-46004363338706L))) {
                        LogStore.applyRegex(viewModel,
                                !viewModel.isRegexApplied(filterInput) ? Pattern.compile(filterInput) : null,
                                false, 2);
                        updateButtons();
                    }
                } catch (PatternSyntaxException e) {
                    AppUtils.Companion.showToast(requireContext(), R.string.regex_invalid);
                }
            }
            return;
        } else if (view == binding.ibMore) {
            moreMenu.show();
            return;
        } else if (view == binding.ibFilter) {
            AppInfo[] installedApps;
            // For source type 1 the app list is copied from LogSessionGate's shared entries under
            // its lock. Other sources use the store's own app list.
            if ((logSource == null ? 0 : logSource.type) == 1) {
                LogSessionGate registry = LogSessionGate.instance;
                synchronized (registry) {
                    installedApps = registry.entries.toArray(new AppInfo[0]);
                }
            } else {
                installedApps = viewModel.apps.toArray(new AppInfo[0]);
            }
            String[] currentAppPkgs = viewModel.selectedPackages();

            List<String> selectedAppPkgs = new ArrayList<>();
            ArraysKt.toCollection(currentAppPkgs, selectedAppPkgs);

            // Selected packages found among the listed apps are removed from this copy. What
            // remains are the selected packages the list lacks; for example, selecting a and z
            // with only a listed leaves z.
            if (!selectedAppPkgs.isEmpty()) {
                for (final AppInfo app : installedApps) {
                    String name = app != null ? app.packageName() : null;
                    if (selectedAppPkgs.contains(name)) {
                        selectedAppPkgs.remove(app != null ? app.packageName() : null);
                    }
                }
            }

            // Selected packages that are not installed are still listed
            if (!selectedAppPkgs.isEmpty()) {
                List<AppInfo> installedAppsList = new ArrayList<>();
                ArraysKt.toCollection(installedApps, installedAppsList);

                // Each such package becomes a SimpleAppInfo built with the package as its first
                // two arguments. The combined list is then sorted with AppComparator, whose shared
                // instance is created on first use.
                List<AppInfo> fakeInstalledAppsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedAppPkgs, 10));
                for (final String pkg : selectedAppPkgs) {
                    fakeInstalledAppsList.add(pkg == null ? null : new SimpleAppInfo(pkg, pkg, null));
                }
                installedAppsList.addAll(fakeInstalledAppsList);
                if (AppComparator.INSTANCE == null) {
                    AppComparator.INSTANCE = new AppComparator(null);
                }
                CollectionsKt.sortWith(installedAppsList, AppComparator.INSTANCE);

                final List<AppInfo> list = CollectionsKt.toMutableList(installedAppsList);
                installedApps = list.toArray(new AppInfo[0]);
            }
            // The store's current package and level selections and their modes preset the dialog.
            String[] selectedPackages = viewModel.selectedPackages();
            FilterType packageMode = viewModel.packageMode;
            List primaryLevels = viewModel.primaryLevels.snapshotEntries();
            Integer[] primarySelected = viewModel.primarySelectedLevels.toArray(new Integer[0]);
            FilterType primaryMode = viewModel.primaryLevelMode;

            List secondaryLevels = viewModel.secondaryLevels.snapshotEntries();
            Integer[] secondarySelected = viewModel.secondarySelectedLevels.toArray(new Integer[0]);

            FilterType secondaryMode = viewModel.secondaryLevelMode;

            FilterDialog dialog = new FilterDialog(null);
            AppSelection pickedItems = new AppSelection(null);
            // Selected apps are listed first
            boolean alreadySorted = selectedPackages.length != 0;
            // One pass splits the apps into checked ones and the rest, keeping the order within
            // each group. For example, apps A, B, C with B selected become B, A, C.
            if (alreadySorted) {
                List<AppInfo> temp = new ArrayList<>();
                for (final AppInfo app : installedApps) {
                    String pkg = app == null ? null : app.packageName();
                    boolean checked = ArraysKt.contains(selectedPackages, pkg);
                    if (checked) {
                        pickedItems.apps.add(app);
                    } else {
                        temp.add(app);
                    }
                }
                pickedItems.apps.addAll(temp);
                CollectionsKt.addAll(pickedItems.selectedPackages, selectedPackages);
            } else {
                CollectionsKt.addAll(pickedItems.apps, installedApps);
            }
            // The shown list starts as the full list.
            pickedItems.shownApps.addAll(pickedItems.apps);
            pickedItems.mode = packageMode;
            dialog.appSelection = pickedItems;
            dialog.primaryLevels = LevelSelection.Companion.create(primaryLevels, primarySelected, primaryMode);
            dialog.secondaryLevels = LevelSelection.Companion.create(secondaryLevels, secondarySelected, secondaryMode);
            // Target code 4 routes the dialog's answer to onActivityResult. The store's filter
            // snapshot goes along as an argument.
            dialog.setTargetFragment(this, 4);
            Bundle args = new Bundle();
            args.putSerializable(lf.a(-46120327455698L), (Serializable) viewModel.filterSnapshot());
            dialog.setArguments(args);
            dialog.show(getParentFragmentManager(), null);
            return;
        } else {
            // Any other view reaching this point is a chip whose close icon was clicked, as set in
            // createFilterChip. Its index goes to the store before it is removed, in the same
            // order as the drag handler uses.
            if (view instanceof SearchChip) {
                viewModel.executor.submit(new StoreIntTask(viewModel, indexOfChip((SearchChip) view), 1));
                binding.chipGroup.removeView(view);
            }
            return;
        }

        updateButtons();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In TEXT mode each edit updates the store's search at once. In REGEX mode edits never
        // apply a pattern; they only drop the current one once isRegexApplied rejects the text,
        // and they refresh the apply icon.
        if (searchMode == SearchMode.TEXT) {
            viewModel.setSearchText(s == null ? lf.a(-41305669116882L) : s.toString());
        } else if (searchMode == SearchMode.REGEX) {
            String t = s == null ? lf.a(-41314259051474L) : s.toString();
            if (!viewModel.isRegexApplied(t)) {
                LogStore.applyRegex(viewModel, null, false, 2);
            }
            updateButtons();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!isAdded()) {
            return;
        }
        // Only the search field's focus drives searchActive. The keyboard is shown on focus and
        // hidden from the field's window when focus leaves.
        if (v != binding.etSearch) {
            return;
        }
        searchActive = hasFocus;
        updateButtons();

        if (hasFocus) {
            Context context = getContext();
            InputMethodManager imm = context != null ? context.getSystemService(InputMethodManager.class) : null;
            imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);
        } else {
            Context context = getContext();
            InputMethodManager imm = context != null ? context.getSystemService(InputMethodManager.class) : null;
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The chip itself is the drag's local state, which dragListener checks for.
        // startDragAndDrop replaces startDrag from API level 24.
        if (v instanceof Chip) {
            Chip chip = (Chip) v;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                chip.startDragAndDrop(null, new View.DragShadowBuilder(chip), chip, 0);
            } else {
                //noinspection deprecation
                chip.startDrag(null, new View.DragShadowBuilder(chip), chip, 0);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!isAdded()) {
            return false;
        }
        // ClearStoreTask gets argument 1, and the chips and search input are emptied along with
        // it.
        if (item != null && item.getItemId() == R.id.mClear) {
            viewModel.executor.submit(new ClearStoreTask(viewModel, 1));
            clearSearchInput();
        } else if (item != null && item.getItemId() == R.id.mSave) {
            // Same folder check as result code 6. A missing or unusable folder asks for one, with
            // a different message when none was ever stored, and a usable one opens
            // SaveFileDialog, which answers with code 6.
            String folderUri = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(PreferenceKeys.SAVE_FOLDER.key, lf.a(-41322848986066L));
            if (folderUri == null) folderUri = lf.a(-41327143953362L);
            boolean dummySelected = Intrinsics.areEqual(folderUri, lf.a(-41322848986066L));
            DocumentFile saveFolder = null;
            if (!dummySelected) {
                Uri treeUri = Uri.parse(folderUri);
                saveFolder = DocumentFile.fromTreeUri(
                        App.getInstance(),
                        DocumentsContract.buildDocumentUriUsingTree(
                                treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
            }
            boolean saveFolderOk = saveFolder != null && saveFolder.isDirectory() && saveFolder.canWrite();

            if (!saveFolderOk) {
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.RoundedMaterialAlertDialog);
                alertBuilder.setTitle(R.string.select_folder_t);
                alertBuilder.setMessage(Intrinsics.areEqual(folderUri, lf.a(-41322848986066L)) ? R.string.select_folder_d : R.string.select_folder_again);
                alertBuilder.setPositiveButton(R.string.select_folder_b, new MainDialogAction(this, 0));
                alertBuilder.setNegativeButton(android.R.string.cancel, null);
                alertBuilder.show();
            } else {
                final SaveFileDialog dialog = new SaveFileDialog();
                dialog.setTargetFragment(this, 6);
                dialog.show(getParentFragmentManager(), null);
            }
        } else if (item != null && item.getItemId() == R.id.mOpenFile) {
            Intent intent = new Intent(lf.a(-41391568462802L));
            intent.addCategory(lf.a(-41546187285458L));
            intent.setType(lf.a(-41687921206226L));
            intent.putExtra(lf.a(-41705101075410L), new String[]{lf.a(-41842540028882L), lf.a(-41949914211282L)});
            // The picker starts with code 7 only when some activity resolves the intent; otherwise
            // a toast is shown.
            if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                startActivityForResult(intent, 7);
            } else {
                AppUtils.Companion.showToast(requireContext(), R.string.no_file_chooser);
            }
        } else if (item != null && item.getItemId() == R.id.mOpenLive) {
            openSource(1, true);
        } else if (item != null && item.getItemId() == R.id.mOpenDmesg) {
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(requireContext(), 0);
            alert.setTitle(R.string.dmesg_info_t);
            alert.setMessage(R.string.dmesg_info_d);
            alert.setPositiveButton(android.R.string.ok, new OpenDmesgAction(this));
            alert.setNegativeButton(R.string.cancel, null);
            alert.show();
        } else if (item != null && item.getItemId() == R.id.mSettings) {
            startActivity(new Intent(requireContext(), Settings.class));
        } else if (item != null && item.getItemId() == R.id.mReload) {
            // The store is emptied before reload, so the reloaded entries do not mix with the old
            // ones.
            viewModel.clear();
            reload();
        } else if (item != null && item.getItemId() == R.id.mSaveFilter) {
            // When the feature is locked, checkUltraRequired has already shown its dialog. The
            // item still counts as handled.
            boolean shouldReturn = checkUltraRequired();
            if (shouldReturn) {
                return true;
            }

            LogFilter currentFilter = viewModel.currentFilter();
            if (currentFilter.isEmpty()) {
                AppUtils.Companion.showLongToast(requireContext(), R.string.no_filter_active);
            } else {
                SaveFilterDialog dialog = new SaveFilterDialog(null);
                dialog.filter = currentFilter;

                SharedPreferences filters = FilterStorage.Companion.preferences();
                String defaultName = App.getInstance().getString(R.string.new_filter_name);
                String nameToUse = defaultName;
                // Append a counter until the name is unused
                for (int i = 1; filters.contains(nameToUse); i++) {
                    nameToUse = new StringBuilder(defaultName).append(lf.a(-7607355712466L)).append(i).append(')').toString();
                }
                dialog.name = nameToUse;

                dialog.setRetainInstance(true);
                dialog.show(getParentFragmentManager(), null);
            }
        } else if (item != null && item.getItemId() == R.id.mStats) {
            SimpleDateFormat sdf = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), lf.a(-42126007870418L)), Locale.getDefault());
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(requireContext(), 0);
            alert.setTitle(R.string.stats);
            // The ten arguments are the total, shown and selected counts; then the line sums of
            // those three groups; then the first and last dates of the loaded entries and of the
            // shown entries.
            Object[] args = new Object[10];
            args[0] = viewModel.totalCount();
            args[1] = viewModel.shownEntries.size();
            args[2] = logAdapter.selectedEntries.size();
            List<Integer> loadedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(viewModel.loadedEntries, 10));
            for (LogEntry entry : (ArrayList<LogEntry>) viewModel.loadedEntries) {
                loadedLines.add(entry.lineCount());
            }
            // Line sums count each entry's lineCount, so three entries of 1, 2 and 4 lines give 7.
            args[3] = CollectionsKt.sumOfInt(loadedLines);
            List<Integer> shownLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(viewModel.shownEntries, 10));
            for (LogEntry entry : (ArrayList<LogEntry>) viewModel.shownEntries) {
                shownLines.add(entry.lineCount());
            }
            args[4] = CollectionsKt.sumOfInt(shownLines);
            List<Integer> selectedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(logAdapter.selectedEntries, 10));
            for (LogEntry entry : (Iterable<LogEntry>) logAdapter.selectedEntries) {
                selectedLines.add(entry.lineCount());
            }
            args[5] = CollectionsKt.sumOfInt(selectedLines);

            // Each date falls back to a fixed string when there is no entry or the entry has no
            // date. The first entries come from firstEntry, and the last ones are the last list
            // element.
            TimedEntry firstLoaded = viewModel.firstEntry(false);
            String firstLoadedText;
            if (firstLoaded == null) {
                firstLoadedText = lf.a(-42254856889298L);
            } else {
                Date date = firstLoaded.date;
                if (date == null) {
                    firstLoadedText = lf.a(-42263446823890L);
                } else {
                    firstLoadedText = sdf.format(date);
                    if (firstLoadedText == null) {
                        firstLoadedText = lf.a(-42272036758482L);
                    }
                }
            }
            args[6] = firstLoadedText;

            TimedEntry lastLoaded = (LogEntry) CollectionsKt.lastOrNull(viewModel.loadedEntries);
            String lastLoadedText;
            if (lastLoaded == null) {
                lastLoadedText = lf.a(-42280626693074L);
            } else {
                Date date = lastLoaded.date;
                if (date == null) {
                    lastLoadedText = lf.a(-42289216627666L);
                } else {
                    lastLoadedText = sdf.format(date);
                    if (lastLoadedText == null) {
                        lastLoadedText = lf.a(-42297806562258L);
                    }
                }
            }
            args[7] = lastLoadedText;

            TimedEntry firstShown = viewModel.firstEntry(true);
            String firstShownText;
            if (firstShown == null) {
                firstShownText = lf.a(-42306396496850L);
            } else {
                Date date = firstShown.date;
                if (date == null) {
                    firstShownText = lf.a(-42314986431442L);
                } else {
                    firstShownText = sdf.format(date);
                    if (firstShownText == null) {
                        firstShownText = lf.a(-42323576366034L);
                    }
                }
            }
            args[8] = firstShownText;

            TimedEntry lastShown = (LogEntry) CollectionsKt.lastOrNull(viewModel.shownEntries);
            String lastShownText;
            if (lastShown == null) {
                lastShownText = lf.a(-42332166300626L);
            } else {
                Date date = lastShown.date;
                if (date == null) {
                    lastShownText = lf.a(-42340756235218L);
                } else {
                    lastShownText = sdf.format(date);
                    if (lastShownText == null) {
                        lastShownText = lf.a(-42349346169810L);
                    }
                }
            }
            args[9] = lastShownText;

            alert.setMessage(getResources().getString(R.string.stats_string, args));
            alert.setPositiveButton(R.string.close, null);

            alert.show();
        } else if (item != null && item.getItemId() == R.id.mClearLogcat) {
            ClearLogcatDialog dialog = new ClearLogcatDialog(null);
            // The dialog reports back through onLogsCleared.
            dialog.listener = this;
            dialog.show(getParentFragmentManager(), null);
        } else if (item != null && item.getItemId() == R.id.mPerm) {
            requestLogPermission();
        } else if (item != null && item.getItemId() == R.id.mTut) {
            startActivity(AppUtils.Companion.tutorialIntent());
        } else if (item != null && item.getItemId() == R.id.mUltra) {
            new UltraDialog().show(getParentFragmentManager(), null);
        } else if (item != null && item.getItemId() == R.id.mLoadFilter) {
            boolean shouldReturn = checkUltraRequired();
            if (shouldReturn) {
                return true;
            }

            // Only String values that parse as JSON into a LogFilter are listed. Other value types
            // and JSONException are skipped without a message, so an empty map can still mean
            // entries exist.
            SharedPreferences filters = FilterStorage.Companion.preferences();
            Map<String, LogFilter> filtersMap = new HashMap<>();
            for (Map.Entry<String, ?> ent : filters.getAll().entrySet()) {
                Object valObj = ent.getValue();
                LogFilter toAdd;
                try {
                    toAdd = valObj instanceof String ? LogFilter.Companion.fromJson(new JSONObject((String) valObj)) : null;
                } catch (JSONException ignore) {
                    toAdd = null;
                }
                if (toAdd != null) filtersMap.put(ent.getKey(), toAdd);
            }
            if (filtersMap.isEmpty()) {
                MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(requireContext(), 0);
                alert.setTitle(R.string.no_f_saved_t);
                alert.setMessage(R.string.no_f_saved_d);
                alert.setPositiveButton(android.R.string.ok, null);
                alert.show();
            } else {
                LoadFilterDialog dialog = new LoadFilterDialog(null);
                dialog.setRetainInstance(true);
                List<Pair<String, LogFilter>> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtersMap.entrySet(), 10));
                for (Map.Entry<String, LogFilter> entry : filtersMap.entrySet()) {
                    pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
                }
                // Pairs of name and filter are sorted with PairComparator(1). The shown list
                // starts as a copy, and the answer comes back as code 8.
                dialog.filters.addAll(CollectionsKt.sortedWith(pairs, new PairComparator(1)));
                dialog.shownFilters.addAll(dialog.filters);
                dialog.setTargetFragment(this, 8);
                dialog.show(getParentFragmentManager(), null);
            }
        } else {
            // Unknown items return false, so the menu treats them as unhandled.
            return false;
        }
        return true;
    }

    @Override
    public void onLogcatStateChanged(LogSource state) {
        // The visible menu items depend on the current source type.
        updateMenuVisibility();
    }

    @Override
    public void onLogsLoaded(LogEntry[] logPages) {
        if (!isAdded()) {
            return;
        }
        // Empty batches are dropped without submitting a task.
        boolean hasItems = logPages.length != 0;
        if (hasItems) {
            viewModel.executor.submit(new AddEntriesTask(viewModel, logPages));
        }
    }

    @Override
    public void onLoadError(LoadError error) {
        if (!isAdded()) {
            return;
        }
        // Errors whose source is not the current logSource are ignored. Codes 1 to 7 map to their
        // own messages, and any other code to a generic one. Loading then stops and the loading
        // layout hides.
        boolean isFromFile = Intrinsics.areEqual(logSource, error.source);
        if (isFromFile) {
            int errorMsg;
            switch (error.code) {
                case 1:
                    errorMsg = R.string.file_read_error_too_large;
                    break;
                case 2:
                    errorMsg = R.string.file_read_unknown_log_format;
                    break;
                case 3:
                    errorMsg = R.string.file_read_invalid_log_format;
                    break;
                case 4:
                    errorMsg = R.string.file_read_invalid_uri;
                    break;
                case 5:
                    errorMsg = R.string.file_read_not_readable;
                    break;
                case 6:
                    errorMsg = R.string.no_buffer_selected;
                    break;
                case 7:
                    errorMsg = R.string.root_access_denied;
                    break;
                default:
                    errorMsg = R.string.file_read_error_other;
                    break;
            }
            AppUtils.Companion.showToast(requireContext(), errorMsg);

            stopLoading(true);
            binding.ltLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each key triggers one update. The entry limit repeats onCreate's parse, where an
        // unparsable value keeps the resource default.
        if (Intrinsics.areEqual(key, getString(R.string.max_entries_k))) {
            String maxEntriesKey = getString(R.string.max_entries_k);
            int maxEntries = Integer.parseInt(getString(R.string.max_entries_dv));
            String maxEntriesValue = PreferenceManager.getDefaultSharedPreferences(App.getInstance())
                    .getString(maxEntriesKey, String.valueOf(maxEntries));
            if (maxEntriesValue != null) {
                Integer parsed = StringsKt.toIntOrNull(maxEntriesValue);
                if (parsed != null) {
                    maxEntries = parsed;
                }
            }
            viewModel.executor.submit(new StoreIntTask(viewModel, maxEntries, 0));
        } else if (Intrinsics.areEqual(key, getString(R.string.log_buffers_k))) {
            // A buffer change reloads only while the source type is 1. The store is cleared first
            // so the old entries disappear.
            if ((logSource != null ? logSource.type : 0) == 1) {
                viewModel.clear();
                openSource(1, true);
            }
        } else if (Intrinsics.areEqual(key, getString(R.string.entry_time_f_k))) {
            // Display changes edit the adapter in place and redraw every row with
            // notifyDataSetChanged.
            logAdapter.timeFormat = TimeFormats.Companion.fromPreference(
                    getString(R.string.entry_time_f_k),
                    prefs,
                    TimeFormats.DEFAULT).format;
            logAdapter.notifyDataSetChanged();
        } else if (Intrinsics.areEqual(key, getString(R.string.show_level_k))) {
            // The raw preference is kept in the field, and the adapter gets it masked by the
            // store's flag, as in onStoreChanged.
            showLevel = prefs.getBoolean(key, getResources().getBoolean(R.bool.show_level_dv));
            logAdapter.showLevel = showLevel && viewModel.hasDetail;
            logAdapter.notifyDataSetChanged();
        } else if (Intrinsics.areEqual(key, getString(R.string.show_app_k))) {
            showApp = prefs.getBoolean(key, getResources().getBoolean(R.bool.show_app_dv));
            logAdapter.showApp = showApp && viewModel.hasTagInfo;
            logAdapter.notifyDataSetChanged();
        } else if (Intrinsics.areEqual(key, getString(R.string.color_app_k))) {
            logAdapter.colorApp = prefs.getBoolean(key, getResources().getBoolean(R.bool.color_app_dv));
            logAdapter.notifyDataSetChanged();
        } else if (Intrinsics.areEqual(key, getString(R.string.color_time_k))) {
            logAdapter.colorTime = prefs.getBoolean(key, getResources().getBoolean(R.bool.color_time_dv));
            logAdapter.notifyDataSetChanged();
        } else if (Intrinsics.areEqual(key, getString(R.string.color_msg_k))) {
            logAdapter.colorMessage = prefs.getBoolean(key, getResources().getBoolean(R.bool.color_msg_dv));
            logAdapter.notifyDataSetChanged();
        }
    }

    public final void updateButtons() {
        // While searching, the add and mode buttons replace more and filter, and apply appears
        // only in REGEX mode. This needs a bound view, which the store callbacks check before
        // calling here.
        binding.ibMore.setVisibility(searchActive ? View.GONE : View.VISIBLE);
        binding.ibFilter.setVisibility(searchActive ? View.GONE : View.VISIBLE);
        binding.ibAdd.setVisibility(searchActive ? View.VISIBLE : View.GONE);
        binding.ibMode.setVisibility(searchActive ? View.VISIBLE : View.GONE);
        binding.ibApply.setVisibility(searchActive && searchMode == SearchMode.REGEX
                ? View.VISIBLE
                : View.GONE);

        // Shows undo when isRegexApplied accepts the current input, and check otherwise.
        if (binding.ibApply.getVisibility() == View.VISIBLE) {
            binding.ibApply.setImageResource(viewModel.isRegexApplied(binding.etSearch.getText().toString())
                    ? R.drawable.ic_baseline_undo_24
                    : R.drawable.ic_baseline_check_24);
        }
        binding.ibSearch.setImageResource(searchActive
                ? R.drawable.ic_baseline_arrow_back_24
                : R.drawable.ic_baseline_search_24);
        binding.ibMode.setImageResource(searchMode.iconRes);
        // The mode button's end padding drops to half while the apply button sits beside it.
        if (binding.ibMode.getVisibility() == View.VISIBLE) {
            binding.ibMode.setPaddingRelative(
                    binding.ibMode.getPaddingStart(),
                    binding.ibMode.getPaddingTop(),
                    getResources().getDimensionPixelSize(
                            binding.ibApply.getVisibility() == View.VISIBLE
                                    ? R.dimen.default_padding_half
                                    : R.dimen.default_padding),
                    binding.ibMode.getPaddingBottom());
        }
    }

    public final void clearSearchInput() {
        if (isAdded()) {
            // setText fires onTextChanged while searchMode still holds the old mode. The mode
            // becomes TEXT only after that.
            binding.chipGroup.removeAllViews();
            binding.etSearch.setText(lf.a(-47687990518738L));
            searchMode = SearchMode.TEXT;
        }
    }

    public final void requestLogPermission() {
        // The permission work runs on AppUtils.EXECUTOR. LoadTask, passed to the task, runs the
        // MainFragmentAction with code 0 only on a grant, and only while the fragment has a
        // context.
        final MainFragmentAction permissionsListener = new MainFragmentAction(this, 0);
        PermissionTask task = new PermissionTask(new LoadTask(permissionsListener, this));
        AppUtils.EXECUTOR.submit(new PermissionTaskRunner(task));
    }

    public final int indexOfChip(SearchChip chip) {
        // Searches chipGroup's children by identity. The third chip gives 2. A chip that is not a
        // child, or an empty group, leads to the IllegalStateException.
        int childcount = binding.chipGroup.getChildCount();
        if (childcount > 0) {
            for (int i = 0; i < childcount; i++) {
                View view = binding.chipGroup.getChildAt(i);
                if (view == chip) {
                    return i;
                }
            }
        }
        throw new IllegalStateException(lf.a(-46378025493458L));
    }

    /**
     * Shows the changelog once after each update of the app.
     */
    public final void showChangelogIfUpdated() {
        Context context = requireContext();
        int version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // The default of -1 makes a first run show it as well. The version is saved before the
        // dialog appears, so it shows once per version code even if dismissed without reading.
        if (prefs.getInt(PreferenceKeys.CHANGELOG_VERSION.key, -1) == version) {
            return;
        }
        prefs.edit().putInt(PreferenceKeys.CHANGELOG_VERSION.key, version).apply();
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.changelog_t)
                .setMessage(LocaleUtils.fromHtml(ObjectUtils.changelogHtml()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public final void updateMenuVisibility() {
        // moreMenu must already exist, so this depends on onViewCreated having run.
        if (!isAdded()) {
            return;
        }
        Menu menu = moreMenu.getMenu();
        // Open-live is hidden and clear-logcat shown only while the source type is 1, and
        // open-dmesg is hidden while it is 3. The permission item shows while the check does not
        // return 0, which is PERMISSION_GRANTED.
        menu.findItem(R.id.mOpenLive).setVisible(logSource == null || logSource.type != 1);
        menu.findItem(R.id.mOpenDmesg).setVisible(logSource == null || logSource.type != 3);
        menu.findItem(R.id.mClearLogcat).setVisible(logSource != null && logSource.type == 1);
        menu.findItem(R.id.mPerm).setVisible(ContextCompat.checkSelfPermission(requireContext(), lf.a(-47748120060882L)) != 0);
    }

    public final boolean checkUltraRequired() {
        // When isUnlocked rejects the argument, this returns true after showing the upgrade
        // dialog, and callers return at once. An unlocked feature shows nothing and returns false.
        boolean ultraMissing = !(App.getInstance()).isUnlocked(33408);
        if (ultraMissing) {
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(requireContext(), 0);
            alert.setTitle(R.string.ultra_required_t);
            alert.setMessage(R.string.ultra_required_d);
            alert.setPositiveButton(R.string.get_ultra, new MainDialogAction(this, 2));
            alert.setNegativeButton(R.string.cancel, null);
            alert.show();
        }
        return ultraMissing;
    }

    public static final int initialState;

    static {
        // Each constant below copies initialState and so equals 0.
        initialState = 0;
    }

    public static final int state = initialState;
    public static final int staticState = initialState;
    public static final int REQUEST_CODE = initialState;
    public static final int Companion = initialState;

    public final SearchChip createFilterChip(String text, SearchMode searchMode) {
        // The close icon routes to onClick, which drops the chip. Long press and drag go to
        // onLongClick and dragListener, and the icon shows the chip's mode.
        SearchChip chip = new SearchChip(requireContext(), searchMode);
        chip.setText(text);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(this);
        chip.setEnsureMinTouchTargetSize(false);
        chip.setOnLongClickListener(this);
        chip.setOnDragListener(dragListener);
        chip.setChipIconResource(searchMode.iconRes);
        return chip;
    }

    /**
     * Shows the store's entries. The list follows new entries only while its end is shown.
     */
    @Override
    public void onStoreChanged(LogEntry[] shown, boolean appended) {
        if (!isAdded() || binding == null) {
            return;
        }
        FastScrollRecyclerView list = binding.recyclerView;
        // atEnd is read before setEntries, because the new rows would make the list scrollable
        // again. Appended entries scroll into view only when the user was already at the end.
        boolean atEnd = !list.canScrollVertically(1);
        logAdapter.setEntries(shown);
        logAdapter.showLevel = showLevel && viewModel.hasDetail;
        logAdapter.showApp = showApp && viewModel.hasTagInfo;
        boolean loaded = viewModel.totalCount() > 0;
        if (loaded) {
            binding.ltLoading.setVisibility(View.GONE);
        }
        // The no-match layout shows only when entries exist but none pass the filters, for example
        // 500 loaded and 0 shown. With nothing loaded it stays hidden.
        binding.ltNoMatch.setVisibility(loaded && shown.length == 0 ? View.VISIBLE : View.GONE);
        if (appended && atEnd && shown.length != 0) {
            list.scrollToPosition(shown.length - 1);
        }
        updateButtons();
    }

    /**
     * Shows the chips the store holds after it changed them itself (a loaded filter, a tag filter).
     */
    @Override
    public void onChipsChanged(List<NamedTuple<String, AppFilter>> chips) {
        if (!isAdded() || binding == null) {
            return;
        }
        // Chips are rebuilt from scratch. Each tuple's first value is the text and its second the
        // mode, which SearchMode.of maps.
        binding.chipGroup.removeAllViews();
        for (NamedTuple<String, AppFilter> chip : chips) {
            binding.chipGroup.addView(createFilterChip(chip.first, SearchMode.of(chip.second)));
        }
    }

    /**
     * Shows the search the store applied from a loaded filter; no text means no search.
     */
    @Override
    public void onSearchChanged(String text, AppFilter mode) {
        if (!isAdded() || binding == null) {
            return;
        }
        // The mode is set before setText because onTextChanged reads it. Null text gives TEXT mode
        // and an empty field.
        searchMode = text == null ? SearchMode.TEXT : SearchMode.of(mode);
        binding.etSearch.setText(text == null ? "" : text);
        updateButtons();
    }

    /**
     * A row's long press opens the entry actions for it, the selection and the expandable rows.
     */
    @Override
    public Boolean onItemLongClick(LogEntry entry) {
        ContextMenuFragment menu = new ContextMenuFragment();
        menu.selectedEntry = entry;
        menu.selectedEntries = logAdapter.sortedSelected.toArray(new LogEntry[0]);
        // Collects the shown rows that isExpandable accepts and that are not yet expanded.
        ArrayList<LogEntry> expandable = new ArrayList<>();
        for (LogEntry shown : logAdapter.entries) {
            if (LogAdapter.isExpandable(shown) && !logAdapter.expandedEntries.contains(shown)) {
                expandable.add(shown);
            }
        }
        menu.entries = expandable.toArray(new LogEntry[0]);
        menu.expanded = logAdapter.expandedEntries.contains(entry);
        menu.selectionMode = logAdapter.selectionMode;
        // The filter option is visible exactly when selection mode is on. The adapter serves both
        // as log actions and as selection controller, and returning TRUE consumes the long press.
        menu.filterVisible = logAdapter.selectionMode;
        menu.filterSet = viewModel;
        menu.logActions = logAdapter;
        menu.selectionController = logAdapter;
        menu.setArguments(new Bundle());
        menu.show(getParentFragmentManager(), null);
        return Boolean.TRUE;
    }

    /**
     * Back first leaves the search field, then the selection.
     */
    @Override
    public boolean handleBackPress() {
        // binding is null without a view, in which case only the selection step applies. Returning
        // false lets the host handle back.
        if (binding != null && searchActive) {
            binding.etSearch.clearFocus();
            return true;
        }
        if (logAdapter.selectionMode) {
            logAdapter.clearSelection();
            return true;
        }
        return false;
    }
}
