/*
 * Keeps the SDK's own state in a private SharedPreferences file, separate from the consent keys: a
 * preferences JSON string, a shown flag, and one boolean per pending task name. Each setter uses
 * apply, so later reads see the new value at once while the disk write happens afterwards.
 */
package com.gartetro.iab.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetro.iab.internal.data.Preferences;

/**
 * The SDK's private state: the last preferences JSON, whether the notice was shown, and the
 * pending tasks (e.g. "ACCEPT") to replay at the next initialize.
 */
public class InternalCMPStorage {

    private static final String PREFERENCES = "gartetro_cmp_internal";
    private static final String PREFERENCES_JSON = "preferences_json";
    private static final String CONSENT_SHOWN = "consent_shown";
    /**
     * Joined with the task name, so the task "ACCEPT" is stored under pending_task_ACCEPT. An
     * unknown task reads as false.
     */
    private static final String PENDING_TASK = "pending_task_";

    private final SharedPreferences preferences;

    public InternalCMPStorage(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getPreferencesJson() {
        return preferences.getString(PREFERENCES_JSON, "");
    }

    public void setPreferencesJson(String preferencesJson) {
        preferences.edit().putString(PREFERENCES_JSON, preferencesJson).apply();
    }

    /**
     * @return the stored preferences, or null when none are stored
     */
    public Preferences getPreferencesObj() {
        String json = getPreferencesJson();
        // An empty string, which is the default when nothing is stored, means no preferences. Any
        // other text goes to fromJson, which still returns an object when the JSON maps to null.
        return json == null || json.isEmpty() ? null : Preferences.fromJson(json);
    }

    public boolean getConsentShown() {
        return preferences.getBoolean(CONSENT_SHOWN, false);
    }

    public void setConsentShown(boolean shown) {
        preferences.edit().putBoolean(CONSENT_SHOWN, shown).apply();
    }

    public boolean getPendingTask(String task) {
        return preferences.getBoolean(PENDING_TASK + task, false);
    }

    public void setPendingTask(String task, boolean isPending) {
        preferences.edit().putBoolean(PENDING_TASK + task, isPending).apply();
    }

    /**
     * Removes every key in this file, including pending tasks and the shown flag. The consent keys
     * kept in the default preferences are not touched.
     */
    public void clearData() {
        preferences.edit().clear().apply();
    }
}
