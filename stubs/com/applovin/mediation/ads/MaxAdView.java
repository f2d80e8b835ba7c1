// Stand-in for the AppLovin MAX SDK: ads never fill; nothing is shown or sent.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** Banner view declared in layouts; it stays empty. */
public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Never fills: reports the failure to the listener at once. */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed("", new MaxError("No fill"));
        }
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
