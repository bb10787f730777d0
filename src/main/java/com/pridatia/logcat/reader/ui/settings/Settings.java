/*
 * Settings screen activity that builds a full-size LinearLayout in code and adds an AboutFragment
 * into it as its only content. Pressing the up button closes the activity.
 */
package com.pridatia.logcat.reader.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.pridatia.logcat.reader.R;

import unnamed.AboutFragment;
import unnamed.ThemedActivity;

public final class Settings extends ThemedActivity {

    public Settings() {
        super(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.settings);

        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The generated id lets the layout act as the fragment container; the transaction below
        // refuses a zero id.
        layout.setId(View.generateViewId());
        setContentView(layout);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int containerId = layout.getId();
        AboutFragment fragment = new AboutFragment();
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        transaction.add(containerId, fragment, null);
        // Commit schedules the add rather than running it at once, so the fragment attaches after
        // this call returns.
        transaction.commit();

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme provides no action bar.
        if (actionBar != null) {
            // Show the up button in the action bar
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true marks up navigation as handled; finishing simply returns to the previous
        // screen.
        finish();

        return true;
    }
}
