/*
 * Shows a consent screen and acts on the choice made there. onCreate inflates activity_consent and
 * checks that seven views exist. It keeps the root and three buttons in a ConsentBinding and
 * passes those buttons, with this activity, to ButtonBinder. onClick branches on which button it
 * receives. btnPers and btnNonPers store a true or false personalized flag in the app's consent
 * manager and move on to MainActivity. btnBuyAdFree builds a view intent from decoded strings and
 * tries to open it, first in one package and then in any app; failure shows a toast, and success
 * closes the task's activities.
 */
package com.pridatia.logcat.reader.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import unnamed.ButtonBinder;
import unnamed.ConsentBinding;
import unnamed.Result;
import unnamed.StringDecoder;
import unnamed.ThemedActivity;
import unnamed.ToastHolder;
import unnamed.ViewUtils;

public final class ConsentActivity extends ThemedActivity implements View.OnClickListener {

    /**
     * Set in onCreate only after every required view is found. onClick compares the clicked view
     * with its buttons, so onCreate must have finished first.
     */
    public ConsentBinding binding;

    public ConsentActivity() {
        super(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent; the root is later cast to RelativeLayout and becomes the
        // content view.
        View rootView = layoutInflater.inflate(R.layout.activity_consent, null, false);

        // Resolve every required view; the id of the first missing one is reported
        int missingId = R.id.btn_buy_ad_free;
        Button btnBuyAdFree = (Button) ViewUtils.findChildViewById(rootView, R.id.btn_buy_ad_free);
        if (btnBuyAdFree != null) {
            missingId = R.id.btn_non_pers;
            Button btnNonPers = (Button) ViewUtils.findChildViewById(rootView, R.id.btn_non_pers);
            if (btnNonPers != null) {
                missingId = R.id.btn_pers;
                Button btnPers = (Button) ViewUtils.findChildViewById(rootView, R.id.btn_pers);
                if (btnPers != null) {
                    missingId = R.id.imageView3;
                    // The image, the button row and the two text views are only checked for
                    // presence; the binding keeps just the root and the three buttons.
                    if ((ImageView) ViewUtils.findChildViewById(rootView, R.id.imageView3) != null) {
                        missingId = R.id.lt_btns;
                        if ((LinearLayout) ViewUtils.findChildViewById(rootView, R.id.lt_btns) != null) {
                            missingId = R.id.textView24;
                            if ((TextView) ViewUtils.findChildViewById(rootView, R.id.textView24) != null) {
                                missingId = R.id.textView28;
                                if ((TextView) ViewUtils.findChildViewById(rootView, R.id.textView28) != null) {
                                    // This cast assumes the layout's root element is a
                                    // RelativeLayout; any other root type throws
                                    // ClassCastException here.
                                    RelativeLayout layout = (RelativeLayout) rootView;
                                    binding = new ConsentBinding(layout, btnBuyAdFree, btnNonPers, btnPers);
                                    setContentView(layout);

                                    // The buttons are handed over together with this activity;
                                    // onClick later tells them apart by reference.
                                    ButtonBinder.bind(this, new View[]{binding.btnPers, binding.btnNonPers,
                                            binding.btnBuyAdFree});
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, and missingId still holds the id set just
        // before that lookup. For example, an absent btn_pers leaves missingId at R.id.btn_pers,
        // so the message names that resource.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnPers || v == binding.btnNonPers) {
            // The flag is true only for btnPers, so btnNonPers stores false; finishing afterwards
            // keeps Back from returning to this screen.
            App.Companion.getConsentManager().setPersonalized(v == binding.btnPers);

            startActivity(new Intent(this, MainActivity.class), null);
            finish();
        } else if (v == binding.btnBuyAdFree) {
            String packageId = StringDecoder.decode(-226709830049141L);
            // The referrer is a decoded prefix with the fixed tag "source_c" appended.
            String referrer = StringDecoder.decode(-227401319783797L).concat("source_c");

            Uri.Builder uriBuilder = new Uri.Builder()
                    .scheme(StringDecoder.decode(-227521578868085L))
                    .authority(StringDecoder.decode(-227478629195125L))
                    .path(StringDecoder.decode(-227547348671861L))
                    .appendQueryParameter(StringDecoder.decode(-227070607302005L), packageId);

            if (referrer != null) {
                uriBuilder.appendQueryParameter(StringDecoder.decode(-227160801615221L), referrer);
            }

            Uri uri = uriBuilder.build();
            // Restricting the intent to one decoded package makes the first attempt target that
            // app alone.
            Intent intent = new Intent(StringDecoder.decode(-227246700961141L), uri)
                    .setPackage(StringDecoder.decode(-227285355666805L));

            Object res;
            // A launch failure is caught and stored as Result.Failure rather than propagated;
            // Unit.INSTANCE marks success.
            try {
                startActivity(intent, null);
                res = Unit.INSTANCE;
            } catch (Throwable e) {
                res = new Result.Failure(e);
            }

            if (Result.exceptionOrNull(res) != null) { // try to open in other app
                // setPackage returns the same Intent object, so this clears the restriction on
                // intent itself, letting any app that handles the URI take it.
                Intent anyAppIntent = intent.setPackage(null);
                try {
                    startActivity(anyAppIntent, null);
                    res = Unit.INSTANCE;
                } catch (Throwable e) {
                    res = new Result.Failure(e);
                }
            }

            if (Result.exceptionOrNull(res) != null) { // failed to open
                // The previous toast, held weakly in ToastHolder, is cancelled first so messages
                // replace each other instead of queuing.
                CharSequence text = getText(R.string.failed_to_open_ultra);
                Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
                Toast previousToast = ToastHolder.lastToast.get();
                if (previousToast != null) {
                    previousToast.cancel();
                }
                ToastHolder.lastToast = new WeakReference<>(toast);
                toast.show();
            }

            // res holds the outcome of the last attempt, so a fallback success still closes this
            // task's activities, and a double failure leaves the user here.
            if (!(res instanceof Result.Failure)) {
                finishAffinity();
            }
        }
    }

}
