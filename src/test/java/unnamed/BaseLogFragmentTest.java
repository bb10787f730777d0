/*
 * Sends two batches to the fragment's client messenger straight from a LogService built by
 * Robolectric. One batch is tagged with the request that reload() replaced and one with the
 * current request, and only the current batch may be shown. reader() wraps fixed entries in a
 * LogReader so that send has something to read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.service.LogPayload;
import com.pridatia.logcat.reader.service.LogService;
import com.pridatia.logcat.reader.service.Request;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The entries LogService reads reach the screen, and replies for a request the screen has
 * replaced are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLogFragmentTest {
    @Test
    public void batchesOfTheCurrentRequestAreShownAndOfAnOldOneDropped() {
        MainFragment fragment = Device.mainFragment(Device.startMain().get());
        Request old = fragment.currentRequest;
        // The reload must come before the sends so that old and currentRequest differ; otherwise
        // both batches would carry the current request.
        fragment.reload();
        LogService service = Robolectric.buildService(LogService.class).create().get();
        // Both sends use the same four flags, so the request is the only thing that separates the
        // two batches.
        service.send(fragment.clientMessenger, reader(Device.entry(1000, BufferEntry.INFO, "A", "old", 1, 1)), old, false, true, false, true);
        service.send(fragment.clientMessenger, reader(Device.entry(2000, BufferEntry.INFO, "B", "new", 2, 2)), fragment.currentRequest, false, true, false, true);
        // Settles so the messenger's messages have been handled before the shown messages are
        // read.
        Device.settle(fragment);
        assertEquals(Arrays.asList("new"), FilterSteps.shown(fragment));
    }

    /** A reader that reads these entries, as LogcatReader hands them to LogBatchSender. */
    private static LogReader reader(LogEntry... entries) {
        // readLogs returns a new list on each call, getBufferConfig gives the default
        // configuration, and close has nothing to release.
        return new LogReader() {
            @Override
            public ArrayList<LogEntry> readLogs() {
                return new ArrayList<>(Arrays.asList(entries));
            }

            @Override
            public LogPayload.Result getBufferConfig() {
                return LogPayload.BufferConfig.DEFAULT;
            }

            @Override
            public void close() {
            }
        };
    }
}
