// Stand-in for the screen framework: the side panel registration (layout, width in dp, fragment).
package com.teldavo.navigation;

import com.teldavo.screennavigation.CITCoreFragment;

public class CITSlidePanelDetails {
    private final String layoutName;
    private final String width;
    private CITCoreFragment citFragment;

    public CITSlidePanelDetails(String layoutName, String width) {
        this.layoutName = layoutName;
        this.width = width;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getWidth() {
        return width;
    }

    public CITCoreFragment getCitFragment() {
        return citFragment;
    }

    public void setCitFragment(CITCoreFragment citFragment) {
        this.citFragment = citFragment;
    }
}
