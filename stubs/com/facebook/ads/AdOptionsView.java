// Stand-in for Meta Audience Network: ads never fill; nothing is shown or sent.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** AdChoices view of a native ad; stays empty. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout) {
        super(context);
    }
}
