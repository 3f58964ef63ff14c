package com.gartetro.iab.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetro.iab.GartetroCMPConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Keeps the last config given to GartetroCMP.initialize, so the SDK can start again from it
 * (GartetroCMP.initializeFromCache).
 */
public class Cache {

    private static final String PREFERENCES = "gartetro_cmp_cache";
    private static final String CONFIG = "config";

    public static void saveConfig(Context context, GartetroCMPConfig config) {
        // apply() writes to disk asynchronously. A readConfig straight after still sees the new
        // value in memory.
        preferences(context).edit().putString(CONFIG, new Gson().toJson(config)).apply();
    }

    /**
     * @return the cached config, or null when none (or an unreadable one) is stored
     */
    public static GartetroCMPConfig readConfig(Context context) {
        // Uses the same file whatever Context is passed, because preferences() goes through the
        // application context.
        String json = preferences(context).getString(CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, GartetroCMPConfig.class);
        } catch (JsonParseException e) {
            // Unparseable JSON counts as no cache, not as an error.
            return null;
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
