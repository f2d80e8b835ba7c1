// Stand-in for the screen framework: a control is a view of a screen, named by its id's entry name.
package com.hiddenbrains.lib.uicontrols;

import java.util.Map;

public class CITControl {
    private final String strIdText;
    private Object control;
    private String dataSourceId;
    private Map<String, Object> mapControlEvents;

    public CITControl(int controlId, int parentId, String strIdText, Object control, String type, String value, String extra) {
        this.strIdText = strIdText;
        this.control = control;
    }

    public Object getControlAsObject() {
        return control;
    }

    public void setControlAsObject(Object control) {
        this.control = control;
    }

    public String getStrIdText() {
        return strIdText;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public void setMapControlEvents(Map<String, Object> mapControlEvents) {
        this.mapControlEvents = mapControlEvents;
    }
}
