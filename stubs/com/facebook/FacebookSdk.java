// Stand-in for the Facebook SDK core: nothing is initialised or sent.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setDataProcessingOptions(String[] options) {
    }

    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
    }
}
