/*
 * Checks that saving FALLBACK through LogPrefs stores the service as disabled but keeps the mode
 * saved before it. The first save stores NONE, so the loaded state shows that the second save did
 * not overwrite the mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.pridatia.logcat.reader.service.Config;
import com.pridatia.logcat.reader.service.LogMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The service state LogSourceDialog saves: a Config stored as JSON and read back by LogPrefs.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceStateTest {
    @Test
    public void fallbackStoresTheServiceInactiveWithTheModeSavedBefore() {
        Context context = RuntimeEnvironment.getApplication();
        LogPrefs.saveServiceState(context, LogMode.NONE);
        LogPrefs.saveServiceState(context, LogMode.FALLBACK);
        Config state = LogPrefs.loadServiceState(context);
        // The service is off after the FALLBACK save.
        assertFalse(state.enabled);
        // The mode is still NONE from the first save.
        assertEquals(LogMode.NONE, state.mode);
    }
}
