/*
 * Main screen activity that starts the app-wide consent flow when consent is still unresolved,
 * then shows the main layout. Back presses go to the attached fragments first and reach the
 * default handling only if none of them consumes it.
 */
package com.pridatia.logcat.reader.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import unnamed.BackPressInterceptor;
import unnamed.ConsentManager;
import unnamed.ThemedActivity;

public final class MainActivity extends ThemedActivity {
    public MainActivity() {
        super(false);
    }

    @Override
    public final void onBackPressed() {
        // Stays true until some fragment consumes the press.
        boolean backPress = true;

        // A fragment that consumes the back press stops the default handling
        for (Object item : getSupportFragmentManager().getFragments()) {
            Fragment fragment = (Fragment) item;
            boolean ultra;
            // Fragments that are not BackPressInterceptor never consume the press.
            if (fragment instanceof BackPressInterceptor) {
                ultra = ((BackPressInterceptor) fragment).handleBackPress();
            } else {
                ultra = false;
            }

            if (ultra) {
                backPress = false;

                // Later fragments are not asked once one has consumed the press.
                break;
            }
        }

        if (backPress) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsentManager consentManager = App.Companion.getConsentManager();
        boolean truth;
        if (ConsentManager.isResolved()) {
            truth = false;
        } else {
            truth = true;
        }

        // OR with false leaves the value unchanged, so pending is true exactly when consent is
        // unresolved, and start runs only in that case.
        boolean newState = false | truth;
        consentManager.pending = newState;
        if (newState) {
            consentManager.start();
        }

        // Inflated with no parent; the root must be a CoordinatorLayout or the cast below throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((CoordinatorLayout) view);
    }
}
