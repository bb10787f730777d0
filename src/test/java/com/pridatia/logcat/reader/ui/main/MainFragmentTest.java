/*
 * Runs the main log screen end to end under Robolectric. start() launches MainActivity and returns
 * its MainFragment, Device.feed hands it entries as LogService batches would, and MainScreen reads
 * back the visible rows and chips as strings. Tests drive the screen through clicks, typing, menu
 * items, preference writes and back presses, calling Device.settle after each change before they
 * assert. Rows read as "tag: message", and a multi-line message shows only its first line followed
 * by " …".
 */
package com.pridatia.logcat.reader.ui.main;

import static com.pridatia.logcat.reader.Device.click;
import static com.pridatia.logcat.reader.Device.entry;
import static com.pridatia.logcat.reader.Device.menu;
import static com.pridatia.logcat.reader.Device.type;
import static com.pridatia.logcat.reader.ui.main.MainScreen.chips;
import static com.pridatia.logcat.reader.ui.main.MainScreen.rows;
import static com.pridatia.logcat.reader.ui.main.MainScreen.setSearch;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.service.Request;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppFilter;
import unnamed.ApplyFilterTask;
import unnamed.BufferEntry;
import unnamed.Defaults;
import unnamed.ErrorPolicy;
import unnamed.LogEntry;
import unnamed.LogFilter;
import unnamed.NamedTuple;
import unnamed.StartupGate;

/**
 * The main screen's behaviour, run from MainActivity's start with entries fed as
 * LogService sends them, and the model rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Entries at 1000, 2000 and 3000 ms. HELP has two lines, so it shows as "T: help me …" and
     * counts as two lines in the stats, giving 4 lines for 3 entries.
     */
    private static final LogEntry HELLO = entry(1000, BufferEntry.INFO, "T", "hello world", 1, 2);
    private static final LogEntry HELP = entry(2000, BufferEntry.WARN, "T", "help me\nsecond line", 1, 2);
    /**
     * BYE is the only ERROR entry and sits third in the list, which is why
     * displaySettingsRedrawTheRows reads child 2 to find the error colour.
     */
    private static final LogEntry BYE = entry(3000, BufferEntry.ERROR, "T", "bye", 3, 4);

    private static MainFragment start() {
        return Device.mainFragment(Device.startMain().get());
    }

    /**
     * Gives a screen whose list holds HELLO, HELP and BYE in time order, which is the starting
     * point for most tests.
     */
    private static MainFragment startWithEntries() {
        MainFragment fragment = start();
        Device.feed(fragment, HELLO, HELP, BYE);
        return fragment;
    }

    @Test
    public void liveLogOpensOnResumeShowsTheServiceErrorAndListsItsEntries() {
        MainFragment fragment = start();
        // A fresh screen reads the live log, which shows here as source type 1. The reload test
        // checks that mOpenLive returns to this same value.
        assertEquals(1, fragment.logSource.type);
        // LogService cannot run the hidden logcat command here: its failure comes back as the
        // screen's read error.
        String error = fragment.getString(R.string.file_read_error_other);
        // Waits until the service's failure reaches the screen as a toast, then idles the main
        // looper so that any work posted after it has run before the loading view is checked.
        Device.until(() -> ShadowToast.showedToast(error));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast(error));
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.ltLoading).getVisibility());
        // The screen told the service to stop the failed request.
        assertTrue(Device.service.clients.isEmpty());

        // Even after the failed request, entries fed to the screen are still listed, in the order
        // they were fed.
        Device.feed(fragment, HELLO, BYE);
        assertEquals(asList("T: hello world", "T: bye"), rows(fragment));
    }

    @Test
    public void reloadEmptiesTheListAndAsksAgainAndOpenLiveReturnsToTheLiveLog() {
        MainFragment fragment = startWithEntries();
        // The request is kept so the test can show that reload replaces it rather than reusing it.
        Request first = fragment.currentRequest;
        menu(fragment, R.id.mReload);
        assertEquals(emptyList(), rows(fragment));
        assertNotEquals(first, fragment.currentRequest);
        // Reload empties the list and the new request has since set to 0.
        assertEquals(0L, fragment.currentRequest.since);

        // Another source is opened first so that mOpenLive has something to return from;
        // afterwards the source is back to type 1 and the menu item is hidden.
        fragment.openSource(3, false);
        menu(fragment, R.id.mOpenLive);
        assertEquals(1, fragment.logSource.type);
        assertFalse(fragment.moreMenu.getMenu().findItem(R.id.mOpenLive).isVisible());
    }

    @Test
    public void textSearchFiltersOnEveryKeystroke() {
        MainFragment fragment = startWithEntries();
        click(fragment, fragment.binding.ibSearch);
        assertTrue(fragment.searchActive);
        // "h" matches "hello world" and "help me" but not "bye", and "hell" matches only "hello
        // world". Each typed change refilters the list without any apply step.
        type(fragment, fragment.binding.etSearch, "h");
        assertEquals(asList("T: hello world", "T: help me …"), rows(fragment));
        type(fragment, fragment.binding.etSearch, "hell");
        assertEquals(asList("T: hello world"), rows(fragment));
        // An empty search removes the text filter, so all three entries show again.
        setSearch(fragment, "");
        assertEquals(3, rows(fragment).size());
    }

    @Test
    public void regexModeAppliesAndUndoesWithApplyAndTheImeAction() {
        MainFragment fragment = startWithEntries();
        click(fragment, fragment.binding.ibSearch);
        // Switching to regex mode is announced by a toast, and in this mode the apply button shows
        // a check icon until a pattern is applied.
        click(fragment, fragment.binding.ibMode);
        assertTrue(ShadowToast.showedToast(fragment.getString(R.string.search_mode_regex)));
        ImageButton apply = fragment.requireView().findViewById(R.id.ibApply);
        type(fragment, fragment.binding.etSearch, "h.l+o");
        assertEquals(R.drawable.ic_baseline_check_24, shadowOf(apply.getDrawable()).getCreatedFromResId());

        // Applying installs the pattern and turns the icon into undo. Pressing again removes the
        // pattern, leaving messagePattern null, and brings the check icon back.
        click(fragment, fragment.binding.ibApply);
        assertTrue(fragment.viewModel.isRegexApplied("h.l+o"));
        assertEquals(R.drawable.ic_baseline_undo_24, shadowOf(apply.getDrawable()).getCreatedFromResId());
        click(fragment, fragment.binding.ibApply);
        assertNull(fragment.viewModel.messagePattern);
        assertEquals(R.drawable.ic_baseline_check_24, shadowOf(apply.getDrawable()).getCreatedFromResId());

        // The keyboard's action applies the pattern and leaves the search.
        ((EditText) fragment.requireView().findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Settled because the editor action's effects are checked only after pending work has run.
        Device.settle(fragment);
        assertTrue(fragment.viewModel.isRegexApplied("h.l+o"));
        assertFalse(fragment.searchActive);

        click(fragment, fragment.binding.ibSearch);
        // "(h" has an unclosed group, so it cannot compile: the screen shows regex_invalid and
        // leaves no pattern applied.
        setSearch(fragment, "(h");
        click(fragment, fragment.binding.ibApply);
        assertTrue(ShadowToast.showedToast(fragment.getString(R.string.regex_invalid)));
        assertNull(fragment.viewModel.messagePattern);
    }

    @Test
    public void chipsAreAddedRefusedTwiceRestoredAfterRecreationAndRemoved() {
        ActivityController<MainActivity> controller = Device.startMain();
        MainFragment fragment = Device.mainFragment(controller.get());
        Device.feed(fragment, HELLO, HELP, BYE);
        click(fragment, fragment.binding.ibSearch);
        // ibAdd pins the typed "hel" as a chip, and the chip keeps filtering after the search box
        // is cleared, still showing the hello and help rows.
        type(fragment, fragment.binding.etSearch, "hel");
        click(fragment, fragment.binding.ibAdd);
        assertEquals(asList("hel"), chips(fragment));
        setSearch(fragment, "");
        assertEquals(asList("T: hello world", "T: help me …"), rows(fragment));

        // Adding the same text again is refused with filter_already_exists, and the chip list
        // stays at one.
        type(fragment, fragment.binding.etSearch, "hel");
        click(fragment, fragment.binding.ibAdd);
        assertTrue(ShadowToast.showedToast(fragment.getString(R.string.filter_already_exists)));
        assertEquals(asList("hel"), chips(fragment));

        // recreate() replaces the activity, so the fragment must be fetched again; the chip has to
        // survive the rebuild.
        controller.recreate();
        fragment = Device.mainFragment(controller.get());
        Device.settle(fragment);
        assertEquals(asList("hel"), chips(fragment));

        setSearch(fragment, "");
        // With the search empty, closing the only chip by its close icon brings back all three
        // rows.
        MainScreen.chip(fragment, 0).performCloseIconClick();
        Device.settle(fragment);
        assertEquals(emptyList(), chips(fragment));
        assertEquals(3, rows(fragment).size());
    }

    @Test
    public void clearEmptiesTheListAndStatsCountTheEntries() {
        MainFragment fragment = startWithEntries();
        menu(fragment, R.id.mStats);
        String stats = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // HELP's second line makes the line count 4 against 3 entries, and nothing is selected.
        // The check uses startsWith because the stats text continues past these two lines.
        assertTrue(stats, stats.startsWith("Entries: 3 loaded, 3 shown, 0 selected\nLines: 4 loaded, 4 shown, 0 selected\n"));

        click(fragment, fragment.binding.ibSearch);
        type(fragment, fragment.binding.etSearch, "hel");
        click(fragment, fragment.binding.ibAdd);
        // Clear empties the rows, the pinned chips and the view model's total count together.
        menu(fragment, R.id.mClear);
        assertEquals(emptyList(), rows(fragment));
        assertEquals(emptyList(), chips(fragment));
        assertEquals(0, fragment.viewModel.totalCount());
    }

    @Test
    public void displaySettingsRedrawTheRows() {
        MainFragment fragment = startWithEntries();
        // Child 2 is BYE's row, the ERROR entry. It is drawn in the level_error colour with the
        // level column showing.
        View row = fragment.requireView().<ViewGroup>findViewById(R.id.recyclerView).getChildAt(2);
        TextView message = row.findViewById(R.id.tvMessage);
        int errorColor = ContextCompat.getColor(fragment.requireContext(), R.color.level_error);
        assertEquals(errorColor, message.getCurrentTextColor());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvLevel).getVisibility());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
        // The three display preferences are written straight to SharedPreferences. The screen
        // picks them up by itself and redraws once settled.
        prefs.edit().putString(fragment.getString(R.string.entry_time_f_k), "HH:mm:ss")
                .putBoolean(fragment.getString(R.string.show_level_k), false)
                .putBoolean(fragment.getString(R.string.color_msg_k), false).commit();
        Device.settle(fragment);
        // The row is looked up again because the redraw may bind a different view at that
        // position.
        row = fragment.requireView().<ViewGroup>findViewById(R.id.recyclerView).getChildAt(2);
        // The expected time is BYE's 3000 ms, formatted with the new HH:mm:ss pattern in the
        // default time zone.
        assertEquals(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(3000)),
                ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tvLevel).getVisibility());
        assertNotEquals(errorColor, ((TextView) row.findViewById(R.id.tvMessage)).getCurrentTextColor());

        Request before = fragment.currentRequest;
        // Changing the log buffers is more than a display change: the list empties and a new
        // request replaces the old one.
        prefs.edit().putStringSet(fragment.getString(R.string.log_buffers_k), Collections.singleton("main")).commit();
        Device.settle(fragment);
        assertEquals(emptyList(), rows(fragment));
        assertNotEquals(before, fragment.currentRequest);
    }

    @Test
    public void backLeavesTheSearchThenTheSelectionThenTheScreen() {
        MainFragment fragment = startWithEntries();
        Activity activity = fragment.requireActivity();
        click(fragment, fragment.binding.ibSearch);
        // The first back leaves search mode and also drops the search field's focus.
        activity.onBackPressed();
        assertFalse(fragment.searchActive);
        assertFalse(fragment.requireView().findViewById(R.id.etSearch).isFocused());

        // Selecting an entry turns on selection mode, and the next back cancels it without
        // finishing the activity.
        fragment.logAdapter.select(HELLO);
        activity.onBackPressed();
        assertFalse(fragment.logAdapter.selectionMode);
        assertTrue(fragment.logAdapter.sortedSelected.isEmpty());
        assertFalse(activity.isFinishing());

        // Only the third back, with neither search nor selection active, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adBannerIsRemovedWhenUltraIsBought() {
        // The purchase is recorded before the screen starts, so the fragment is created with no
        // adView and with the bottom bar gone.
        App.purchases().setBoughtForTest(App.ULTRA);
        MainFragment fragment = start();
        assertNull(fragment.requireView().findViewById(R.id.adView));
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.lt_bottom).getVisibility());
    }

    @Test
    public void maxEntriesKeepTheNewest() {
        MainFragment fragment = start();
        // The limit is stored as the string "2". After three entries only HELP and BYE remain; a
        // fourth entry pushes out HELP and sets truncated.
        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                .putString(fragment.getString(R.string.max_entries_k), "2").commit();
        Device.settle(fragment);
        Device.feed(fragment, HELLO, HELP, BYE);
        assertEquals(asList("T: help me …", "T: bye"), rows(fragment));
        Device.feed(fragment, entry(4000, BufferEntry.INFO, "T", "later", 5, 6));
        assertEquals(asList("T: bye", "T: later"), rows(fragment));
        assertTrue(fragment.viewModel.truncated);
    }

    @Test
    public void removingAnExcludeChipKeepsHidingTheTextsItCovered() {
        MainFragment fragment = start();
        // "x ab x" contains ab, "x abc x" contains both ab and abc, and "x y x" contains neither.
        Device.feed(fragment, entry(1000, BufferEntry.INFO, "T", "x ab x", 1, 2),
                entry(2000, BufferEntry.INFO, "T", "x abc x", 1, 2),
                entry(3000, BufferEntry.INFO, "T", "x y x", 1, 2));
        @SuppressWarnings("unchecked")
        NamedTuple<String, AppFilter>[] hidden = new NamedTuple[]{new NamedTuple<>("ab", AppFilter.EXCLUDE), new NamedTuple<>("abc", AppFilter.EXCLUDE)};
        // The filter's only non-default parts are the two EXCLUDE message entries and a time range
        // from 0 to Long.MAX_VALUE. It is applied through ApplyFilterTask on the view model's
        // executor rather than through the UI.
        LogFilter loaded = new LogFilter(null, null, hidden, null, new String[0], Defaults.DISABLED,
                new Integer[0], Defaults.DISABLED, new Integer[0], Defaults.DISABLED, 0L, Long.MAX_VALUE);
        fragment.viewModel.executor.submit(new ApplyFilterTask(fragment.viewModel, loaded, new StartupGate(false,
                ErrorPolicy.REPLACE, ErrorPolicy.IGNORE, ErrorPolicy.IGNORE, ErrorPolicy.IGNORE, ErrorPolicy.IGNORE, ErrorPolicy.IGNORE), true));
        Device.settle(fragment);
        assertEquals(asList("ab", "abc"), chips(fragment));
        // Both exclude chips appear, and only "x y x" passes them.
        assertEquals(asList("T: x y x"), rows(fragment));

        click(fragment, fragment.binding.ibSearch);
        // The search "x" matches all three messages, so the search itself hides nothing.
        type(fragment, fragment.binding.etSearch, "x");
        MainScreen.chip(fragment, 0).performCloseIconClick();
        Device.settle(fragment);
        assertEquals(asList("abc"), chips(fragment));
        // Removing the "ab" chip brings back "x ab x", but "x abc x" stays hidden because the
        // "abc" chip still covers it.
        assertEquals(asList("T: x ab x", "T: x y x"), rows(fragment));
    }
}
