// Stand-in for the screen framework: the framework's own interstitial helper; it shows nothing.
package com.teldavo.utils;

import android.content.Context;

public class InterstitialAdUtil {
    private static final InterstitialAdUtil INSTANCE = new InterstitialAdUtil();

    public static InterstitialAdUtil getInstance(Context context) {
        return INSTANCE;
    }

    public void init(Object adUnit, boolean enabled, boolean testMode) {
    }
}
