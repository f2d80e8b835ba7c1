// Stand-in for the screen framework: third-party keys; nothing in the app reads them back.
package com.teldavo.model;

public class ThirdPartyVO {
    private static final ThirdPartyVO INSTANCE = new ThirdPartyVO();

    public static ThirdPartyVO getInstance() {
        return INSTANCE;
    }

    public void setGooglePlusApp(boolean googlePlusApp) {
    }

    public void setAdMobKey(String adMobKey) {
    }
}
