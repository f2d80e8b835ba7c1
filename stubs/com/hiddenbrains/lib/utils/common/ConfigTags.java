// Stand-in for the screen framework: the tags screens pass to the framework.
package com.hiddenbrains.lib.utils.common;

public final class ConfigTags {

    public enum SOURCE_TYPE { SESSION, DEVICE, RESPONSE, CURRENTPAGE }

    public enum PROPERTY_TYPE { VALUE, HIDDEN, HBDATA }

    public enum CONTROL_EVENTS { CLICK, LOAD }

    public enum SidePanelProperty { LEFT_PANEL_SHOW, CHANGE_CENTER_PANEL }
}
