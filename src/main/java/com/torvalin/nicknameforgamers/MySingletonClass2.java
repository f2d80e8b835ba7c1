package com.torvalin.nicknameforgamers;

/**
 * Process-wide holder of the session value "ratingdummy". Edit sets it; StyleMaster, Suffix and
 * Prefix read it to pick their tab bar, so it starts as "" rather than null.
 */
public class MySingletonClass2 {
    private static final MySingletonClass2 INSTANCE = new MySingletonClass2();
    private String value = "";

    private MySingletonClass2() {
    }

    public static MySingletonClass2 getInstance() {
        return INSTANCE;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
