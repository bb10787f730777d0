/*
 * Checks that the test application is the app's App class, and that starting MainActivity lays out
 * a CoordinatorLayout root, resumes MainFragment and inflates its recycler view.
 */
package com.pridatia.logcat.reader.ui.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherIntentOpensMainActivityWithTheMainScreen() {
        // Asserted first so that a plain Application under Robolectric fails clearly here instead
        // of through a later screen check.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        MainActivity activity = Device.startMain().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof CoordinatorLayout);
        MainFragment fragment = Device.mainFragment(activity);
        assertTrue(fragment.isResumed());
        assertNotNull(activity.findViewById(R.id.recyclerView));
    }
}
