package com.gartetro.iab.internal.data;

import java.util.Map;

/**
 * The user's consent choices as GartetroCMP.getUserPreferences collects them from storage and the
 * stored preferences; also the input of GartetroCMP.setUserPreferences for a custom UI.
 */
public class UserPreferences {

    /**
     * The fields from here to specialFeatureOptins match the custom UI keys of CMPStorage by name
     * and type.
     */
    public long timestamp;
    public int gvlVersion;
    public String version;
    public int id;
    public Map<String, String> publisherPurposeRestrictions;
    public Map<String, Boolean> vendorConsents;
    public Map<String, Boolean> purposeConsents;
    public Map<String, Boolean> specialFeatureOptins;

    /**
     * The fields from here down mirror the fields of Preferences.
     */
    public Map<String, Boolean> purposes;
    public boolean gdprApplies;
    public String tcfv2;
    public Preferences.InAppTCData tcfv2InAppTCData;
}
