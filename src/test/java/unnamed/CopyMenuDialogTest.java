/*
 * Drives the copy menu through RowMenu and Device on a main screen fed with the two entries A and
 * B, and reads the built text from the dialog's output view after each change. Each test opens the
 * menu from a long-pressed row, sometimes after marking a selection. It then changes checkboxes or
 * the date format and ends with copy or share. It checks the clipboard, the started chooser or the
 * toast, and that the dialog closed. The settings test relies on the menu keeping its choices
 * between openings in the same run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The copy menu the row menu opens builds, copies and shares the entries' text and keeps its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyMenuDialogTest {
    /**
     * The two entries are one second apart and have distinct pids, tids, packages, levels and
     * tags, so each field can be found by its own text in a built line.
     */
    private static final LogEntry A = RowMenu.appEntry(1_700_000_000_000L, BufferEntry.WARN, "Net", "first", 4242, 5151, "com.example.net");
    private static final LogEntry B = RowMenu.appEntry(1_700_000_001_000L, BufferEntry.ERROR, "Db", "second", 6363, 7474, "com.example.db");

    private static CopyMenuDialog open(MainFragment fragment, int row) {
        return RowMenu.open(fragment, row, b -> b.copyOptions, CopyMenuDialog.class);
    }

    /** Asserts the line holds these texts in this order and none of the others. */
    private static void assertLine(String line, String[] shown, String... hidden) {
        // at marks the end of the last match, and each text is searched from there. The shown
        // texts must therefore appear in the given order without overlapping; for example "4242"
        // must come after the whole date.
        int at = 0;
        for (String text : shown) {
            int found = line.indexOf(text, at);
            assertTrue(text + " after " + at + " in " + line, found >= 0);
            at = found + text.length();
        }
        // A hidden text fails the check wherever it occurs in the line, not only between the shown
        // ones.
        for (String text : hidden) {
            assertFalse(text + " in " + line, line.contains(text));
        }
    }

    /** Picks a date format from the dropdown as a tap on its item does. */
    private static void pick(AutoCompleteTextView field, int position) {
        field.showDropDown();
        // Idling the main looper lets the popup build its list before an item is selected. The
        // position passed in is an enum ordinal, so the dropdown is taken to list the options in
        // DateFormatOption order.
        ShadowLooper.idleMainLooper();
        field.setListSelection(position);
        field.performCompletion();
    }

    /**
     * Expected dates are built with the option's own formatter, so the check holds whatever
     * pattern and time zone that formatter uses.
     */
    private static String date(DateFormatOption option, LogEntry e) {
        return option.format.format(e.date);
    }

    @Test
    public void copyMenuBuildsTheTextOfTheChosenEntriesAndCopiesIt() {
        MainFragment fragment = RowMenu.start(A, B);
        // Selecting row 0 and then "select all between" on row 1 marks both entries, so the menu
        // opened next takes both.
        Device.click(fragment, RowMenu.longPress(fragment, 0).binding.select);
        Device.click(fragment, RowMenu.longPress(fragment, 1).binding.selectAllBetween);

        CopyMenuDialog copy = open(fragment, 0);
        // The output has one line per chosen entry, in list order, so A's line comes first.
        String[] lines = copy.binding.outputText.getText().toString().split("\n");
        assertEquals(2, lines.length);
        // With the default settings every field is shown in the order date, pid, tid, app, level,
        // tag, message, and the level is written out as a word.
        assertLine(lines[0], new String[]{date(DateFormatOption.DEFAULT, A), "4242", "5151", "com.example.net", "Warning", "Net", "first"});
        assertLine(lines[1], new String[]{date(DateFormatOption.DEFAULT, B), "6363", "7474", "com.example.db", "Error", "Db", "second"});

        copy.binding.pidCheckBox.performClick();
        copy.binding.packageCheckBox.performClick();
        // Unticking pid and package and switching to the time format rebuilds the output at once.
        // Only the first line is then checked, both for the remaining fields and for the absence
        // of the removed ones.
        pick(copy.binding.dateFormatField, DateFormatOption.TIME.ordinal());
        String text = copy.binding.outputText.getText().toString();
        assertLine(text.split("\n")[0], new String[]{date(DateFormatOption.TIME, A), "5151", "Warning", "Net", "first"},
                date(DateFormatOption.DEFAULT, A), "4242", "com.example.net");

        // Copy puts exactly the shown text on the clipboard and closes the dialog.
        Device.click(fragment, copy.binding.copyButton);
        assertEquals(text, RowMenu.clipboard());
        assertNull(Screen.shown(fragment.requireActivity(), CopyMenuDialog.class));
    }

    @Test
    public void shareSendsTheTextThroughAChooser() {
        MainFragment fragment = RowMenu.start(A, B);
        CopyMenuDialog copy = open(fragment, 1);
        String text = copy.binding.outputText.getText().toString();
        Device.click(fragment, copy.binding.shareButton);

        // getNextStartedActivity returns the activity the share button started, which must be a
        // chooser wrapping the send intent.
        Intent chooser = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Bundle extras = send.getExtras();
        // The send intent carries a single extra, so whatever its key is, its value must be the
        // output text.
        assertEquals(1, extras.size());
        assertEquals(text, extras.getString(extras.keySet().iterator().next()));
        assertNull(Screen.shown(fragment.requireActivity(), CopyMenuDialog.class));
    }

    @Test
    public void settingsAreKeptForTheNextMenu() {
        MainFragment fragment = RowMenu.start(A, B);
        CopyMenuDialog copy = open(fragment, 0);
        // Unticking pid, tag and level, and later picking the time format, changes four settings
        // that the reopened menu must show again.
        for (CheckBox box : new CheckBox[]{copy.binding.pidCheckBox, copy.binding.tagCheckBox, copy.binding.levelCheckBox}) {
            box.performClick();
        }
        pick(copy.binding.dateFormatField, DateFormatOption.TIME.ordinal());
        String text = copy.binding.outputText.getText().toString();
        Device.click(fragment, copy.binding.copyButton);

        // Reopening on the same row after copy gives a fresh dialog whose controls are restored
        // from the kept settings.
        CopyMenuBinding b = open(fragment, 0).binding;
        // Arrays.toString gives "[true, false, ...]". Stripping the brackets and commas leaves
        // space-separated flags that line up with the names in the message.
        assertEquals("date pid tid app level tag message",
                "true false true true false false true", Arrays.toString(new boolean[]{
                        b.dateCheckBox.isChecked(), b.pidCheckBox.isChecked(), b.tidCheckBox.isChecked(),
                        b.packageCheckBox.isChecked(), b.levelCheckBox.isChecked(), b.tagCheckBox.isChecked(),
                        b.messageCheckBox.isChecked()}).replaceAll("[\\[\\],]", ""));
        assertEquals(DateFormatOption.TIME.format.toPattern(), b.dateFormatField.getText().toString());
        // The entry and settings are the same, so the rebuilt text equals the text copied before.
        assertEquals(text, b.outputText.getText().toString());
    }

    @Test
    public void withoutASelectionOnlyThePressedEntryIsTakenAndShareWithNoAppSaysSo() {
        MainFragment fragment = RowMenu.start(A, B);
        CopyMenuDialog copy = open(fragment, 1);
        String text = copy.binding.outputText.getText().toString();
        // With nothing selected, only the pressed row's entry, B with message "second", is in the
        // output.
        assertLine(text, new String[]{"second"}, "first");

        // checkActivities(true) makes starting an activity that no installed app resolves fail.
        // The share button then takes its no-app path and shows a toast instead of a chooser.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        Device.click(fragment, copy.binding.shareButton);
        assertEquals("No app can open this", ShadowToast.getTextOfLatestToast());
    }
}
