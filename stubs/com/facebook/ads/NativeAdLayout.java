// Stand-in for Meta Audience Network: ads never fill; nothing is shown or sent.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Container of a native ad in layouts; stays empty. */
public class NativeAdLayout extends LinearLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
