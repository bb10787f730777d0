/*
 * Opens the entry info from the row menu of a main screen fed with one entry, and checks the value
 * each field shows. For every copy button the info is opened again, the button is clicked, and the
 * clipboard is compared with the text of the field at the same index. After each copy the info
 * must be closed. A second test feeds an entry with no level, no app and an empty tag, then checks
 * the "Unknown" placeholders and that closing leaves the clipboard empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The entry info the row menu opens shows the entry's fields and copies each one.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryInfoFragmentTest {
    private static EntryInfoFragment open(MainFragment fragment) {
        return RowMenu.open(fragment, 0, b -> b.info, EntryInfoFragment.class);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void entryInfoShowsTheFieldsAndEachButtonCopiesItsField() {
        // The message holds one line break, which is why the line count shown is "2".
        LogEntry e = RowMenu.appEntry(1_700_000_000_000L, BufferEntry.WARN, "Net", "first\nsecond", 77, 88, "com.example.net");
        MainFragment fragment = RowMenu.start(e);

        // buttons and fields are parallel lists: the button at index i copies the field at index
        // i.
        List<Function<EntryInfoBinding, View>> buttons = Arrays.asList(x -> x.ibCopyLogLevel, x -> x.ibCopyDate,
                x -> x.ibCopyTime, x -> x.ibCopyPid, x -> x.ibCopyTid, x -> x.ibCopyPkg, x -> x.ibCopyTag,
                x -> x.ibCopyMsgLength, x -> x.ibCopyMsgLineCount);
        List<Function<EntryInfoBinding, TextView>> fields = Arrays.asList(x -> x.tiLogLevel, x -> x.tiDate,
                x -> x.tiTime, x -> x.tiPid, x -> x.tiTid, x -> x.tiPkg, x -> x.tiTag, x -> x.tiMsgLength,
                x -> x.tiMsgLineCount);
        for (int i = 0; i < buttons.size(); i++) {
            // Each copy closes the info, so it is opened again for every button.
            EntryInfoFragment info = open(fragment);
            EntryInfoBinding b = info.binding;
            // The time field's pattern skeleton is a hidden string, so it shows what that
            // skeleton gives; the other fields show the entry's values.
            assertEquals(Arrays.asList("Warning", DateFormat.getDateFormat(fragment.requireContext()).format(e.date),
                            "77", "88", "com.example.net", "Net", "17", "2"),
                    Arrays.asList(text(b.tiLogLevel), text(b.tiDate), text(b.tiPid), text(b.tiTid), text(b.tiPkg),
                            text(b.tiTag), text(b.tiMsgLength), text(b.tiMsgLineCount)));
            Device.click(fragment, buttons.get(i).apply(info.binding));
            assertEquals(text(fields.get(i).apply(info.binding)), RowMenu.clipboard());
            assertNull(Screen.shown(fragment.requireActivity(), EntryInfoFragment.class));
        }
    }

    @Test
    public void missingValuesShowUnknownAndCloseCopiesNothing() {
        // The null level, the missing app and the empty tag each show "Unknown", and the message
        // "msg" gives a length of 3.
        MainFragment fragment = RowMenu.start(Device.entry(1000, null, "", "msg", 5, 6));

        EntryInfoFragment info = open(fragment);
        assertEquals(Arrays.asList("Unknown", "Unknown", "Unknown", "3"),
                Arrays.asList(text(info.binding.tiLogLevel), text(info.binding.tiPkg), text(info.binding.tiTag),
                        text(info.binding.tiMsgLength)));
        Device.click(fragment, info.binding.btnClose);
        assertNull(Screen.shown(fragment.requireActivity(), EntryInfoFragment.class));
        // No copy button was pressed, so the application clipboard must hold no primary clip at
        // all.
        assertFalse(RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).hasPrimaryClip());
    }
}
