// Stand-in for the screen framework: builds the local SQLite database from assets/db/schema.sql.
package com.teldavo.lib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
    public static final String DB_NAME = "nickname.db";
    private final Context context;

    public DBManager(Context context, boolean readOnly) {
        this.context = context.getApplicationContext();
    }

    /** Runs the schema when the token is not empty ("create"); the schema may run again safely. */
    public void createOrUpdateDb(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        SQLiteDatabase db = open();
        StringBuilder schema = new StringBuilder();
        for (String line : readAsset(context, "db/schema.sql").split("\n")) {
            if (!line.trim().startsWith("--")) {
                schema.append(line).append('\n');
            }
        }
        for (String statement : schema.toString().split(";")) {
            if (statement.trim().length() > 0) {
                db.execSQL(statement);
            }
        }
        db.close();
    }

    public SQLiteDatabase open() {
        context.getDatabasePath(DB_NAME).getParentFile().mkdirs();
        return SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
    }

    /** The text of an asset (UTF-8). */
    public static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("missing asset " + path, e);
        }
    }
}
