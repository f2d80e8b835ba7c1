// Stand-in for the AppLovin MAX SDK: ads never fill; nothing is shown or sent.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Never fills: reports the failure to the listener at once. */
    public void loadAd(MaxNativeAdView view) {
        if (listener != null) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError("No fill"));
        }
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
