/*
 * Shows the licenses screen in a full-screen WebView that loads a decoded URL. The action bar's up
 * arrow closes the activity.
 */
package com.pridatia.logcat.reader.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.pridatia.logcat.reader.R;

import unnamed.StringDecoder;
import unnamed.ThemedActivity;

public final class LicenseViewer extends ThemedActivity {

    public LicenseViewer() {
        super(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the "up" arrow
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Show the home icon
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar is fetched again, and a null result skips the step.
            actionBar.setDisplayShowHomeEnabled(true);
        }

        setTitle(getText(R.string.licenses));
        WebView webView = new WebView(this);
        // With a WebViewClient set, links followed on the page load inside this WebView rather
        // than going to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(StringDecoder.decode(-140904973409653L));
        setContentView(webView);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow's item id; every other item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
