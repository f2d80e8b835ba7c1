// Stand-in for the Flurry analytics SDK: events are only written to the log, nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    /** Safe without build(): there is no session to start. */
    public static void logEvent(String eventId) {
        Log.d(TAG, "logEvent: " + eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.d(TAG, "logEvent: " + eventId + " " + parameters);
    }

    public static class Builder {
        public Builder withDataSaleOptOut(boolean optOut) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withPerformanceMetrics(int metrics) {
            return this;
        }

        public Builder withSessionForceStart(boolean forceStart) {
            return this;
        }

        /**
         * This ignores the context and key and only logs, whereas Flurry's build initialises the
         * agent with that API key.
         */
        public void build(Context context, String apiKey) {
            Log.d(TAG, "build (stand-in, nothing is sent)");
        }
    }
}
