package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogLineFormatTest {
    @Test
    public void aSavedLineNamesTheAppAndLeavesOutAMissingTag() {
        // The settings the file name dialog hands on with the name.
        LogLineFormat format = LogLineFormat.Companion.create(new SaveRequest(DateFormatOption.DEFAULT, true, true, true, true, true));
        long time = new GregorianCalendar(2024, 11, 31, 23, 59, 58).getTimeInMillis() + 7;

        assertEquals("12-31 23:59:58.007 7 8 com.app Warning Net: a\nb", format.format(
                RowMenu.appEntry(time, BufferEntry.WARN, "Net", "a\nb", 7, 8, "com.app")));
        assertEquals("12-31 23:59:58.007 7 8 Debug started", format.format(
                new LogEntry2(new java.util.Date(time), BufferEntry.DEBUG, "", "started", 7, 8, null)));
    }
}
