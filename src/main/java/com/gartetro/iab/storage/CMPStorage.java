/*
 * Stores consent data in the app's default SharedPreferences. The consent string, the timestamp
 * and the personalization flag are left to version-specific subclasses. The concrete part handles
 * the keys that both versions share: two ints, a version string, and four maps stored as JSON
 * object text. Maps are written by writeMap and read back through readMap, which turns a missing
 * or broken value into an empty map, so the map getters never return null.
 */
package com.gartetro.iab.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Consent storage in the app's default SharedPreferences, where IAB TCF readers look for it.
 * The TCF version specific keys are in CMPStorageV1 (IABConsent_*) and CMPStorageV2 (IABTCF_*);
 * the custom UI data and the consent timestamp are the SDK's own keys, shared by both versions.
 */
public abstract class CMPStorage {

    public static final String GVL_VERSION = "GartetroIAB_GvlVersion";
    public static final String CUSTOM_UI_VERSION = "GartetroIAB_CustomUiVersion";
    public static final String CUSTOM_UI_ID = "GartetroIAB_CustomUiId";
    public static final String PUBLISHER_PURPOSE_RESTRICTIONS = "GartetroIAB_PublisherPurposeRestrictions";
    public static final String VENDOR_CONSENTS_CUSTOM_UI = "GartetroIAB_VendorConsentsCustomUi";
    public static final String PURPOSE_CONSENTS_CUSTOM_UI = "GartetroIAB_PurposeConsentsCustomUi";
    public static final String SPECIAL_FEATURE_OPTINS_CUSTOM_UI = "GartetroIAB_SpecialFeatureOptinsCustomUi";

    /**
     * Shared with the subclasses, which keep their own keys in the same preferences file.
     */
    public final SharedPreferences preferences;

    public CMPStorage(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public abstract String getConsentString();

    public abstract void setConsentString(String consentString);

    public abstract long getConsentTimestamp();

    public abstract void setConsentTimestamp(long timestamp);

    public abstract boolean isGooglePersonalized();

    /** Removes this version's consent keys. */
    public abstract void clear();

    public int getGvlVersion() {
        // Reads 0 when nothing is stored. getId behaves the same way.
        return preferences.getInt(GVL_VERSION, 0);
    }

    public void setGvlVersion(int gvlVersion) {
        preferences.edit().putInt(GVL_VERSION, gvlVersion).apply();
    }

    public String getCustomUiVersion() {
        // Reads an empty string when unset.
        return preferences.getString(CUSTOM_UI_VERSION, "");
    }

    public void setCustomUiVersion(String version) {
        preferences.edit().putString(CUSTOM_UI_VERSION, version).apply();
    }

    public int getId() {
        return preferences.getInt(CUSTOM_UI_ID, 0);
    }

    public void setId(int id) {
        preferences.edit().putInt(CUSTOM_UI_ID, id).apply();
    }

    public Map<String, String> getPublisherPurposeRestrictions() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : readMap(PUBLISHER_PURPOSE_RESTRICTIONS).entrySet()) {
            // Each value comes back as String.valueOf of whatever the JSON held, so a stored
            // number 2 reads as "2".
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }

    public void setPublisherPurposeRestrictions(Map<String, String> restrictions) {
        writeMap(PUBLISHER_PURPOSE_RESTRICTIONS, restrictions);
    }

    public Map<String, Boolean> getVendorConsentsCustomUi() {
        return readBooleanMap(VENDOR_CONSENTS_CUSTOM_UI);
    }

    public void setVendorConsentsCustomUi(Map<String, Boolean> vendorConsents) {
        writeMap(VENDOR_CONSENTS_CUSTOM_UI, vendorConsents);
    }

    public Map<String, Boolean> getPurposeConsentsCustomUi() {
        return readBooleanMap(PURPOSE_CONSENTS_CUSTOM_UI);
    }

    public void setPurposeConsentsCustomUi(Map<String, Boolean> purposeConsents) {
        writeMap(PURPOSE_CONSENTS_CUSTOM_UI, purposeConsents);
    }

    public Map<String, Boolean> getSpecialFeatureOptinsCustomUi() {
        return readBooleanMap(SPECIAL_FEATURE_OPTINS_CUSTOM_UI);
    }

    public void setSpecialFeatureOptinsCustomUi(Map<String, Boolean> specialFeatureOptins) {
        writeMap(SPECIAL_FEATURE_OPTINS_CUSTOM_UI, specialFeatureOptins);
    }

    /** Removes the keys shared by both versions. */
    public void clearCustomUiData() {
        // All removals are chained into one editor and applied together. The version-specific
        // consent keys stay in place.
        preferences.edit().remove(GVL_VERSION).remove(CUSTOM_UI_VERSION).remove(CUSTOM_UI_ID)
                .remove(PUBLISHER_PURPOSE_RESTRICTIONS).remove(VENDOR_CONSENTS_CUSTOM_UI)
                .remove(PURPOSE_CONSENTS_CUSTOM_UI).remove(SPECIAL_FEATURE_OPTINS_CUSTOM_UI).apply();
    }

    /**
     * A null map removes the key, so the matching getter then returns an empty map. Otherwise the
     * stored text is replaced with the whole map as JSON, for example {"1":true,"2":false}.
     */
    private void writeMap(String key, Map<String, ?> map) {
        if (map == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, new JSONObject(map).toString()).apply();
        }
    }

    /**
     * Only a JSON true reads as true, while any other value reads as false. For example,
     * {"5":true,"6":"true"} gives 5=true and 6=false.
     */
    private Map<String, Boolean> readBooleanMap(String key) {
        Map<String, Boolean> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : readMap(key).entrySet()) {
            result.put(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
        }
        return result;
    }

    private Map<String, Object> readMap(String key) {
        Map<String, Object> result = new HashMap<>();
        String json = preferences.getString(key, "");
        // An empty string, which is the default when unset, skips parsing and gives an empty map.
        if (json == null || json.isEmpty()) {
            return result;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // Values keep the types org.json produced, such as Boolean, Integer or String, and
                // the two callers above convert them.
                result.put(name, object.get(name));
            }
        } catch (JSONException ignored) {
            // A damaged value reads as empty.
        }
        return result;
    }
}
