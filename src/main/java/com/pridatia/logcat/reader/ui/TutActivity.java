/*
 * Runs the tutorial screen. onCreate inflates activity_tutorial and checks that twelve views
 * exist. It binds the root and five buttons, then gives each button a TutorialClickListener or a
 * TutLinkListener carrying this activity and an index. getAndroidVersionInfo builds a text that
 * varies with the device's SDK level. onStop ends the whole process whenever the screen stops
 * while keepAlive is false, and onStart resets that flag each time the screen becomes visible
 * again.
 */
package com.pridatia.logcat.reader.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pridatia.logcat.reader.R;

import unnamed.StringDecoder;
import unnamed.ThemedActivity;
import unnamed.TutLinkListener;
import unnamed.TutorialBinding;
import unnamed.TutorialClickListener;
import unnamed.ViewUtils;

public final class TutActivity extends ThemedActivity {

    public static final int DEFAULT_VALUE;
    /**
     * Filled in onCreate once all required views resolve; it holds the ScrollView root and the
     * five buttons.
     */
    public TutorialBinding binding;
    // Set before leaving for another screen so that onStop does not kill the process
    public boolean keepAlive;

    static {
        DEFAULT_VALUE = 0;
    }

    public TutActivity() {
        super(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_tutorial, null, false);

        // Resolve every required view; the id of the first missing one is reported
        int missingId = R.id.btnAdbGuide;
        Button btnAdbGuide = (Button) ViewUtils.findChildViewById(rootView, R.id.btnAdbGuide);
        if (btnAdbGuide != null) {
            missingId = R.id.btnCopy;
            Button btnCopy = (Button) ViewUtils.findChildViewById(rootView, R.id.btnCopy);
            if (btnCopy != null) {
                missingId = R.id.btnDevSettings;
                Button btnDevSettings = (Button) ViewUtils.findChildViewById(rootView, R.id.btnDevSettings);
                if (btnDevSettings != null) {
                    missingId = R.id.btnSend;
                    Button btnSend = (Button) ViewUtils.findChildViewById(rootView, R.id.btnSend);
                    if (btnSend != null) {
                        missingId = R.id.btnVideo;
                        Button btnVideo = (Button) ViewUtils.findChildViewById(rootView, R.id.btnVideo);
                        if (btnVideo != null) {
                            missingId = R.id.cardView;
                            // The card, image and five text views are only checked for presence
                            // and are not kept in the binding.
                            if ((CardView) ViewUtils.findChildViewById(rootView, R.id.cardView) != null) {
                                missingId = R.id.ivDeb;
                                if ((ImageView) ViewUtils.findChildViewById(rootView, R.id.ivDeb) != null) {
                                    missingId = R.id.tvFirst;
                                    if ((TextView) ViewUtils.findChildViewById(rootView, R.id.tvFirst) != null) {
                                        missingId = R.id.tvFourth;
                                        if ((TextView) ViewUtils.findChildViewById(rootView, R.id.tvFourth) != null) {
                                            missingId = R.id.tvReq;
                                            if ((TextView) ViewUtils.findChildViewById(rootView, R.id.tvReq) != null) {
                                                missingId = R.id.tvSecond;
                                                if ((TextView) ViewUtils.findChildViewById(rootView, R.id.tvSecond) != null) {
                                                    missingId = R.id.tvThird;
                                                    if ((TextView) ViewUtils.findChildViewById(rootView, R.id.tvThird) != null) {
                                                        // Assumes the layout's root element is a ScrollView;
                                                        // any other root type throws ClassCastException.
                                                        ScrollView layout = (ScrollView) rootView;
                                                        binding = new TutorialBinding(layout, btnAdbGuide, btnCopy,
                                                                btnDevSettings, btnSend, btnVideo);
                                                        setContentView(layout);

                                                        // The two listener classes are shared across
                                                        // buttons, each instance with its own integer: 0 to
                                                        // 2 for TutorialClickListener, 0 to 1 for
                                                        // TutLinkListener.
                                                        binding.btnVideo.setOnClickListener(new TutorialClickListener(this, 0));
                                                        binding.btnDevSettings.setOnClickListener(new TutLinkListener(this, 0));
                                                        binding.btnAdbGuide.setOnClickListener(new TutorialClickListener(this, 1));
                                                        binding.btnCopy.setOnClickListener(new TutLinkListener(this, 1));
                                                        binding.btnSend.setOnClickListener(new TutorialClickListener(this, 2));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the lookup that failed. For example, an absent tvReq stops the chain
        // with missingId equal to R.id.tvReq, and the resource name goes into the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Starts from a decoded prefix and appends one decoded suffix chosen by SDK band. From Q
     * onward it also adds a separator and the numeric level; for example, SDK 30 takes the last
     * branch and ends with "30".
     */
    public static String getAndroidVersionInfo() {
        String androidVersion = StringDecoder.decode(-110183072341365L);

        // Covers every level below 26 (O).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            androidVersion += StringDecoder.decode(-110878857043317L);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            androidVersion += StringDecoder.decode(-110926101683573L);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            androidVersion += StringDecoder.decode(-110990526193013L);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            androidVersion += StringDecoder.decode(-110556734496117L)
                    + StringDecoder.decode(-110676993580405L) + Build.VERSION.SDK_INT;
        } else {
            androidVersion += StringDecoder.decode(-110616864038261L)
                    + StringDecoder.decode(-110676993580405L) + Build.VERSION.SDK_INT;
        }
        return androidVersion;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Cleared on every start, so a keepAlive set for one trip to another screen does not
        // protect later stops.
        keepAlive = false;
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (keepAlive) return;
        // Kills this app's own process, so leaving the tutorial any way other than with keepAlive
        // set, such as pressing Home, ends the whole app.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
