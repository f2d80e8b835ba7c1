// Stand-in for the screen framework: runs the named local calls, whose SQL ships as assets/db/queries/<name>.sql.
package com.teldavo.localdbutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hiddenbrains.lib.utils.common.CommonUtils;
import com.teldavo.lib.database.DBManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalWS {
    private final Context context;

    private LocalWS(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocalWS newInstance(Context context) {
        return new LocalWS(context);
    }

    /**
     * Runs call apiName. A line "-- params: A, B" in its file names the params bound to its
     * "?" in order. A SELECT answers its rows (column -> String); other statements answer none.
     */
    public ArrayList<Object> call(String apiName, Map<String, Object> params) {
        DBManager dbManager = new DBManager(context, false);
        dbManager.createOrUpdateDb(CommonUtils.isDbFileExists(context, ""));
        StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String line : DBManager.readAsset(context, "db/queries/" + apiName + ".sql").split("\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("-- params:")) {
                for (String name : trimmed.substring("-- params:".length()).split(",")) {
                    Object value = params.get(name.trim());
                    args.add(value == null ? "" : String.valueOf(value));
                }
            } else if (!trimmed.startsWith("--")) {
                sql.append(line).append('\n');
            }
        }
        ArrayList<Object> rows = new ArrayList<>();
        SQLiteDatabase db = dbManager.open();
        if (sql.toString().trim().regionMatches(true, 0, "SELECT", 0, 6)) {
            try (Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]))) {
                while (cursor.moveToNext()) {
                    LinkedHashMap<String, Object> row = new LinkedHashMap<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String value = cursor.getString(i);
                        row.put(cursor.getColumnName(i), value == null ? "" : value);
                    }
                    rows.add(row);
                }
            }
        } else {
            db.execSQL(sql.toString(), args.toArray());
        }
        db.close();
        return rows;
    }
}
