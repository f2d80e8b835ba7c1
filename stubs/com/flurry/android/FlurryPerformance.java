// Stand-in for the Flurry analytics SDK: events are only written to the log, nothing is sent.
package com.flurry.android;

public final class FlurryPerformance {
    public static final int ALL = 1;

    private FlurryPerformance() {
    }
}
