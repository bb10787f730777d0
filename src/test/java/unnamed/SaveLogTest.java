/*
 * Exercises saving the shown log as a text document in a chosen folder. Each test installs
 * TestDocuments, so the folder's tree Uri and the files created in it are real temporary files.
 * The folder is either picked through the save menu's prompt or stored in preferences beforehand
 * by storeFolder. After the save menu comes a folder prompt when no usable folder is stored, then
 * the file-name dialog that name fills in, an optional choice between the selected and all
 * entries, and a toast that saved waits for. The written text is read back with TestDocuments.read
 * and compared with the expected lines.
 */
package unnamed;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.pridatia.logcat.reader.Device.dialog;
import static com.pridatia.logcat.reader.Device.menu;
import static com.pridatia.logcat.reader.Device.press;
import static com.pridatia.logcat.reader.Device.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static unnamed.FilesScreen.message;
import static unnamed.FilesScreen.string;
import static unnamed.FilesScreen.toast;

import android.app.Activity;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.preference.PreferenceManager;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveLogTest {
    /**
     * first has an empty tag and second has an app package and a two-line message, so the expected
     * text covers both line shapes.
     */
    private final LogEntry first = Device.entry(time(5), BufferEntry.INFO, "", "hello", 12, 34);
    private final LogEntry second = RowMenu.appEntry(time(6), BufferEntry.ERROR, "Other", "world\nagain", 12, 35, "com.app");

    /** Jan 2, 03:04:0s.007 in the phone's time zone. */
    private static long time(int second) {
        // GregorianCalendar counts months from 0, and the argument sets the seconds field; the 7
        // added milliseconds are the .007 at the end of every timestamp in the expected text, and
        // time(5) and time(6) are one second apart.
        return new GregorianCalendar(2024, 0, 2, 3, 4, second).getTimeInMillis() + 7;
    }

    @Before
    public void documents() throws Exception {
        TestDocuments.install();
    }

    private static void storeFolder(Uri folder) {
        // commit writes synchronously, so the folder is stored before the screen starts and reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(PreferenceKeys.SAVE_FOLDER.key, folder.toString()).commit();
    }

    /** Names the file in the file name dialog and presses OK. */
    private static void name(MainFragment fragment, String name) {
        SaveFileDialog dialog = Screen.shown(fragment.requireActivity(), SaveFileDialog.class);
        // The name is set directly on the dialog's input and OK is clicked at once.
        dialog.nameInput.setText(name);
        dialog.okButton.performClick();
    }

    private static void saved() {
        // Writing finishes later, so this waits for the toast.
        until(() -> toast() != null);
        assertEquals(string(R.string.file_save_success), toast());
        // Clearing the toast keeps the next save in the same test from being matched by this one.
        ShadowToast.reset();
    }

    @Test
    public void saveChoosesAFolderThenWritesTheLogToTheNamedFile() throws Exception {
        MainFragment fragment = FilesScreen.start(null);
        Device.feed(fragment, first, second);

        menu(fragment, R.id.mSave);
        // With no folder stored, saving first asks for one.
        assertEquals(string(R.string.select_folder_d), message());
        press(BUTTON_POSITIVE);
        FilesScreen.answer(fragment.requireActivity(), Activity.RESULT_OK, TestDocuments.folder());
        // The picked tree Uri is remembered in preferences, so later saves skip the prompt.
        assertEquals(TestDocuments.folder().toString(), fragment.prefs.getString(PreferenceKeys.SAVE_FOLDER.key, null));

        // read looks files up by prefix, so it still finds the file if the app adds to the name
        // "app".
        name(fragment, "app");
        saved();
        // Entries are written one per line in the order fed, the second message keeps its newline,
        // and the empty tag leaves no "tag:" part on the first line.
        assertEquals("01-02 03:04:05.007 12 34 Info hello\n01-02 03:04:06.007 12 35 com.app Error Other: world\nagain\n",
                TestDocuments.read("app"));
    }

    @Test
    public void withEntriesSelectedTheUserSavesTheSelectedOrAll() throws Exception {
        storeFolder(TestDocuments.folder());
        MainFragment fragment = FilesScreen.start(null);
        Device.feed(fragment, first, second);
        // The select button in the menu of row 1 marks the second of the two entries.
        Device.click(fragment, RowMenu.longPress(fragment, 1).binding.select);

        menu(fragment, R.id.mSave);
        name(fragment, "selected");
        // Once a selection exists, naming the file leads to a choice: positive saves the selected
        // entries, neutral saves all of them.
        assertEquals("Save the 1 selected entries or all 2 entries?", message());
        press(BUTTON_POSITIVE);
        saved();
        // Only the selected second entry was written.
        assertEquals("01-02 03:04:06.007 12 35 com.app Error Other: world\nagain\n", TestDocuments.read("selected"));

        menu(fragment, R.id.mSave);
        name(fragment, "all");
        press(BUTTON_NEUTRAL);
        saved();
        assertEquals("01-02 03:04:05.007 12 34 Info hello\n01-02 03:04:06.007 12 35 com.app Error Other: world\nagain\n",
                TestDocuments.read("all"));
    }

    @Test
    public void aFolderThatIsGoneOrNotChosenEndsTheSave() {
        // The stored tree names a folder that doesn't exist; TestDocuments.query answers null for
        // it, and saving asks for a folder again.
        storeFolder(DocumentsContract.buildTreeDocumentUri(TestDocuments.AUTHORITY, "root/gone"));
        MainFragment fragment = FilesScreen.start(null);

        menu(fragment, R.id.mSave);
        assertEquals(string(R.string.select_folder_again), message());
        // Declining the new prompt ends the save without opening the name dialog.
        press(BUTTON_NEGATIVE);
        assertNull(Screen.shown(fragment.requireActivity(), SaveFileDialog.class));

        menu(fragment, R.id.mSave);
        press(BUTTON_POSITIVE);
        // Canceling the picker also ends the save, with a toast.
        FilesScreen.answer(fragment.requireActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(string(R.string.select_folder_canceled), toast());
        assertNull(Screen.shown(fragment.requireActivity(), SaveFileDialog.class));
    }

    @Test
    public void anEmptyNameACancelOrARefusedWriteSaveNothing() throws Exception {
        storeFolder(TestDocuments.folder());
        MainFragment fragment = FilesScreen.start(null);
        Device.feed(fragment, first);

        menu(fragment, R.id.mSave);
        SaveFileDialog dialog = Screen.shown(fragment.requireActivity(), SaveFileDialog.class);
        // OK with an empty name marks the field as required; Cancel then ends the save with the
        // canceled toast.
        dialog.okButton.performClick();
        assertEquals(string(R.string.required), dialog.nameLayout.getError().toString());
        dialog.cancelButton.performClick();
        assertEquals(string(R.string.file_save_canceled), toast());

        // From here openFile throws for write modes, so the document can still be created but not
        // written.
        TestDocuments.refuseWrites = true;
        menu(fragment, R.id.mSave);
        name(fragment, "refused");
        // The error dialog only appears after the write has failed, so the test waits for it; the
        // canceled toast is checked once it has shown.
        until(() -> dialog() != null && dialog().isShowing() && string(R.string.file_save_error_d).equals(message()));
        assertEquals(string(R.string.file_save_canceled), toast());
        // createDocument made the file before the refused open, so read finds it empty instead of
        // answering null.
        assertEquals("", TestDocuments.read("refused"));
    }
}
