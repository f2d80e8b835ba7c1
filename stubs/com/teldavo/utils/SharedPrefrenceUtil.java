// Stand-in for the screen framework: the one SharedPreferences file that holds the session values and the app language.
package com.teldavo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrenceUtil {
    public static final String PREFS_NAME = "cit_session";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefrence(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setPrefrence(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
