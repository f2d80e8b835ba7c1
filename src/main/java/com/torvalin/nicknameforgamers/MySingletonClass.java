package com.torvalin.nicknameforgamers;

/**
 * Process-wide holder of the name being edited. Edit sets it; StyleHot and StyleNew read it when
 * they build their styles, so it starts as "" rather than null.
 */
public class MySingletonClass {
    private static final MySingletonClass INSTANCE = new MySingletonClass();
    private String value = "";

    private MySingletonClass() {
    }

    public static MySingletonClass getInstance() {
        return INSTANCE;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
