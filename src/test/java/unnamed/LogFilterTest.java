/*
 * Writes a LogFilter to JSON text and reads it back, checking that the copy equals the original,
 * both for a filter with every part set and for a default one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A saved filter is stored as LogFilter's JSON: every part must read back as it was written.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFilterTest {
    private static LogFilter readBack(LogFilter filter) throws Exception {
        // Going through toString() and a new JSONObject tests the stored text itself, not just the
        // object in memory.
        return LogFilter.Companion.fromJson(new JSONObject(filter.toJson().toString()));
    }

    @Test
    public void everyPartReadsBackAsWritten() throws Exception {
        LogFilter full = new LogFilter("a.*b", AppFilter.REGEX,
                new NamedTuple[] {new NamedTuple<>("x", AppFilter.INCLUDE), new NamedTuple<>("y", AppFilter.EXCLUDE)},
                new BufferEntry[] {BufferEntry.WARN, BufferEntry.ERROR}, new String[] {"com.a", "com.b"},
                Defaults.OTHER, new Integer[] {1, 2}, Defaults.ENABLED, new Integer[] {3}, Defaults.OTHER, 100L, 200L);
        assertEquals(full, readBack(full));

        // A default LogFilter must still read back as empty.
        LogFilter empty = readBack(new LogFilter());
        assertTrue(empty.isEmpty());
    }
}
