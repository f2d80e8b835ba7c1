// Stand-in for the screen framework: small helpers (flags, database file check).
package com.hiddenbrains.lib.utils.common;

import android.content.Context;

import com.teldavo.lib.database.DBManager;

public class CommonUtils {

    public static boolean getBooleanValue(String value) {
        return "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** "create" when the local database file is missing, else "". */
    public static String isDbFileExists(Context context, String dbName) {
        return context.getDatabasePath(DBManager.DB_NAME).exists() ? "" : "create";
    }
}
