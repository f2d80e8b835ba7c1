// Stand-in for the screen framework: reads a JSON object from the app's assets into a map (empty when the asset is absent).
package com.hiddenbrains.lib.utils.common;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationUtils {
    private final Map<String, Object> data = new LinkedHashMap<>();

    public ConfigurationUtils(Context context, String assetPath, String extra) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, json.get(key));
            }
        } catch (Exception e) {
            // no such asset or not a JSON object: no configuration
        }
    }

    public Map<String, Object> getMapAllControldata() {
        return data;
    }
}
