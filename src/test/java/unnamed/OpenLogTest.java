/*
 * Drives the main screen's open-file and kernel-log menu items under Robolectric and checks what
 * the user sees afterwards. Each test starts the main fragment through FilesScreen, either plainly
 * or with a document Uri in the launch intent. The file tests install TestDocuments first, so
 * picked Uris point at real temporary files. answeredFor is the shared check once a document has
 * been handed over: it waits for the toast, then checks the fragment's source type and the Uri the
 * request carries. Entries fed before opening must be gone afterwards, and a picked document must
 * be among the persisted Uri permissions.
 */
package unnamed;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.pridatia.logcat.reader.Device.menu;
import static com.pridatia.logcat.reader.Device.press;
import static com.pridatia.logcat.reader.Device.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.FilesScreen.message;
import static unnamed.FilesScreen.string;
import static unnamed.FilesScreen.toast;

import android.app.Activity;
import android.net.Uri;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.service.LogSource;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenLogTest {
    /** The service's answer for the document: its log patterns are hidden, so no format fits. */
    private static void answeredFor(MainFragment fragment, Uri document) {
        // Waits for the toast before comparing it, because a direct read could still see null.
        until(() -> toast() != null);
        assertEquals(string(R.string.file_read_invalid_log_format), toast());
        // The type is 2 here, against 1 when nothing was opened (see the picker-less test), so
        // this shows the source really switched.
        assertEquals(2, fragment.logSource.type);
        // The request's source must be a UriSource that carries the same Uri string; the cast
        // fails the test if another kind of source was sent.
        assertEquals(document.toString(), ((LogSource.UriSource) fragment.currentRequest.source).uri);
    }

    @Test
    public void aFilePickedFromTheMenuGoesToTheServiceAndItsAnswerShows() throws Exception {
        // install must come first: it creates the temporary folder that file writes into and
        // registers the provider the Uri points at.
        TestDocuments.install();
        FilesScreen.installFilePicker();
        MainFragment fragment = FilesScreen.start(null);
        Uri document = TestDocuments.file("saved.log", "hello\n");
        // A live entry is fed before opening, so the later empty-list check proves that opening
        // the file cleared what was shown.
        Device.feed(fragment, Device.entry(1000, BufferEntry.INFO, "Tag", "live", 1, 2));

        menu(fragment, R.id.mOpenFile);
        // Answers the picker's pending request with RESULT_OK and the document, as a file picker
        // returns it.
        FilesScreen.answer(fragment.requireActivity(), Activity.RESULT_OK, document);

        answeredFor(fragment, document);
        Device.settle(fragment);
        assertEquals(0, fragment.logAdapter.entries.length);
        // The first persisted permission must belong to the picked document.
        assertEquals(document, RuntimeEnvironment.getApplication().getContentResolver()
                .getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void aDocumentInTheLaunchIntentIsOpened() throws Exception {
        TestDocuments.install();
        Uri document = TestDocuments.file("shared.log", "hello\n");

        // No menu is used here: the document goes to start as the launch intent's data, and the
        // same answer must follow.
        answeredFor(FilesScreen.start(document), document);
    }

    @Test
    public void withoutAPickerOrAPickedFileNothingOpens() {
        // No file picker is installed yet, so the open-file item can only show the no-chooser
        // toast.
        MainFragment fragment = FilesScreen.start(null);
        menu(fragment, R.id.mOpenFile);
        assertEquals(string(R.string.no_file_chooser), toast());

        FilesScreen.installFilePicker();
        menu(fragment, R.id.mOpenFile);
        // With a picker present, a canceled result with no Uri gives the no-file toast and leaves
        // the source type at 1, its value from start.
        FilesScreen.answer(fragment.requireActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(string(R.string.no_file_selected), toast());
        assertEquals(1, fragment.logSource.type);
    }

    @Test
    public void theKernelLogShowsTheNoticeThenAsksTheService() {
        MainFragment fragment = FilesScreen.start(null);

        // The kernel log first shows a notice; the negative button backs out without changing the
        // source type.
        menu(fragment, R.id.mOpenDmesg);
        assertEquals(string(R.string.dmesg_info_d), message());
        press(BUTTON_NEGATIVE);
        assertEquals(1, fragment.logSource.type);

        // An entry is fed before accepting, so the empty-list check proves the switch cleared the
        // list.
        Device.feed(fragment, Device.entry(1000, BufferEntry.INFO, "Tag", "live", 1, 2));
        menu(fragment, R.id.mOpenDmesg);
        press(BUTTON_POSITIVE);
        // Accepting the notice sends a request whose source is a CrashSource.
        assertTrue(fragment.currentRequest.source instanceof LogSource.CrashSource);
        Device.settle(fragment);
        assertEquals(0, fragment.logAdapter.entries.length);
        // The kernel log is read through a root shell, whose command is hidden: it can't start.
        until(() -> toast() != null);
        assertEquals(string(R.string.root_access_denied), toast());
        // After root access is denied, the kernel-log item is no longer visible in the overflow
        // menu.
        assertFalse(fragment.moreMenu.getMenu().findItem(R.id.mOpenDmesg).isVisible());
    }
}
