/*
 * Tests the main screen's logcat actions in a setting where their commands cannot run: clearing
 * buffers from ClearLogcatDialog, the log-permission prompt on resume, the root-shell grant and
 * the permission request. Each test waits with until() for the toast or dialog title that reports
 * the outcome, read through FilesScreen helpers. The last test then calls PermissionTask directly
 * with a granted answer and checks the reload that follows.
 */
package unnamed;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.pridatia.logcat.reader.Device.dialog;
import static com.pridatia.logcat.reader.Device.menu;
import static com.pridatia.logcat.reader.Device.press;
import static com.pridatia.logcat.reader.Device.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FilesScreen.string;
import static unnamed.FilesScreen.title;
import static unnamed.FilesScreen.toast;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.fragments.LoadTask;
import com.pridatia.logcat.reader.service.Request;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogcatActionsTest {
    @Test
    public void clearLogcatRunsForTheChosenBuffersAndTellsItsResult() {
        MainFragment fragment = FilesScreen.start(null);

        menu(fragment, R.id.mClearLogcat);
        ClearLogcatDialog dialog = Screen.shown(fragment.requireActivity(), ClearLogcatDialog.class);
        List<String> names = new ArrayList<>();
        ViewGroup rows = dialog.binding.ltMain;
        // Child 0 of the layout is not a buffer row, so counting starts at 1; in each row child 0
        // holds the name and child 1 the checkbox.
        for (int i = 1; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            names.add(((TextView) row.getChildAt(0)).getText().toString());
            // Rows 1 and 2, main and system, are ticked.
            if (i <= 2) {
                ((CheckBox) row.getChildAt(1)).performClick();
            }
        }
        assertEquals(List.of("main", "system", "radio", "events", "crash"), names);
        dialog.binding.clearButton.performClick();
        // Pressing clear closes the dialog at once; the result arrives later as a toast.
        assertNull(Screen.shown(fragment.requireActivity(), ClearLogcatDialog.class));

        // The log program's name is hidden, so it cannot run here: the failure is told.
        until(() -> toast() != null);
        assertEquals(string(R.string.clear_logcat_failed), toast());
    }

    @Test
    public void thePermissionPromptShowsOnEveryResumeUntilLater() {
        ActivityController<MainActivity> controller = Device.startMain();
        MainFragment fragment = Device.mainFragment(controller.get());
        AlertDialog prompt = dialog();
        assertEquals(string(R.string.log_p_req_t), title());
        // Dismissing is not an answer, so the prompt comes back as a new dialog on the next
        // resume.
        prompt.dismiss();

        controller.pause().resume();
        assertNotEquals(prompt, dialog());
        assertEquals(string(R.string.log_p_req_t), title());
        // Later records the decline, and the changelog comes next.
        press(BUTTON_NEGATIVE);
        assertTrue(fragment.prefs.getBoolean(PreferenceKeys.LOG_PERMISSION_DECLINED.key, false));
        assertEquals(string(R.string.changelog_t), title());
        AlertDialog changelog = dialog();
        changelog.dismiss();

        controller.pause().resume();
        // Once the prompt is declined, a resume shows no new prompt and the changelog stays the
        // latest dialog.
        assertSame(changelog, dialog());
    }

    @Test
    public void grantNowTriesTheRootShellAndShowsItsFailure() {
        MainFragment fragment = FilesScreen.start(null);
        // The permission prompt is up on start; the positive button chooses to grant now.
        press(BUTTON_POSITIVE);

        // The root shell's command is hidden, so it cannot start here.
        until(() -> string(R.string.root_grant_failed_t).equals(title()));
        // A failed grant is not a decline, so the flag stays unset.
        assertFalse(fragment.prefs.getBoolean(PreferenceKeys.LOG_PERMISSION_DECLINED.key, false));
    }

    @Test
    public void thePermissionRequestTellsTheLogsStayLimitedOrReloads() {
        MainFragment fragment = FilesScreen.start(null);
        Device.feed(fragment, Device.entry(1000, BufferEntry.INFO, "Tag", "hello", 1, 2));
        // The request's command is hidden and cannot start here: that is answered as not granted.
        menu(fragment, R.id.mPerm);
        until(() -> string(R.string.log_p_not_granted).equals(toast()));
        // Not granted keeps the entries already shown.
        assertEquals(1, fragment.logAdapter.entries.length);

        // A command that ran answers as BackgroundTask does: (done, granted).
        PermissionTask answer = new PermissionTask(new LoadTask(new MainFragmentAction(fragment, 0), fragment));

        // The two permissions are granted to the app before the granted answer is given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(lf.a(-40588409578450L), lf.a(-47748120060882L));
        // The current request is kept so the test can show that the answer replaces it.
        Request before = fragment.currentRequest;
        // With (done, granted) both true, the list is cleared for a reload, a new request starts
        // and the permission menu item is hidden.
        answer.invoke(Boolean.TRUE, Boolean.TRUE);
        Device.settle(fragment);
        assertEquals(0, fragment.logAdapter.entries.length);
        assertNotEquals(before, fragment.currentRequest);
        assertFalse(fragment.moreMenu.getMenu().findItem(R.id.mPerm).isVisible());
    }
}
