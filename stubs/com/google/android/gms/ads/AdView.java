package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view: the ad service is not rebuilt here. It shows nothing and
 * keeps the last request it was asked to load.
 */
public class AdView extends FrameLayout {
    /** The request of the last loadAd call, or null. */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only stores the request, unlike the SDK's AdView, which fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
