/*
 * Persists IAB TCF v2 consent fields under the IABTCF_ keys in the preferences inherited from
 * CMPStorage, plus a consent timestamp under its own key. Each simple setter opens its own editor
 * and applies one key. setPublisherRestrictions and clear() instead batch all their edits into one
 * editor, and both rely on removePublisherRestrictions to find the per-purpose restriction keys,
 * whose names are not fixed. Getters default to an empty TC string and a timestamp of 0, and
 * isGooglePersonalized() is always false.
 */
package com.gartetro.iab.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * IAB TCF v2 consent keys (IABTCF_*); flags are stored as 1/0 ints, bit fields as strings of 0/1.
 */
public class CMPStorageV2 extends CMPStorage {

    public static final String CMP_SDK_ID = "IABTCF_CmpSdkID";
    public static final String CMP_SDK_VERSION = "IABTCF_CmpSdkVersion";
    public static final String POLICY_VERSION = "IABTCF_PolicyVersion";
    public static final String GDPR_APPLIES = "IABTCF_gdprApplies";
    public static final String PUBLISHER_CC = "IABTCF_PublisherCC";
    public static final String PURPOSE_ONE_TREATMENT = "IABTCF_PurposeOneTreatment";
    public static final String USE_NON_STANDARD_STACKS = "IABTCF_UseNonStandardStacks";
    public static final String TC_STRING = "IABTCF_TCString";
    public static final String VENDOR_CONSENTS = "IABTCF_VendorConsents";
    public static final String VENDOR_LEGITIMATE_INTERESTS = "IABTCF_VendorLegitimateInterests";
    public static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
    public static final String PURPOSE_LEGITIMATE_INTERESTS = "IABTCF_PurposeLegitimateInterests";
    public static final String SPECIAL_FEATURES_OPT_INS = "IABTCF_SpecialFeaturesOptIns";
    public static final String PUBLISHER_RESTRICTIONS = "IABTCF_PublisherRestrictions";
    public static final String PUBLISHER_CONSENT = "IABTCF_PublisherConsent";
    public static final String PUBLISHER_LEGITIMATE_INTERESTS = "IABTCF_PublisherLegitimateInterests";
    public static final String PUBLISHER_CUSTOM_PURPOSES_CONSENTS = "IABTCF_PublisherCustomPurposesConsents";
    public static final String PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTERESTS = "IABTCF_PublisherCustomPurposesLegitimateInterests";
    /**
     * Differs from CMPStorageV1.CONSENT_TIMESTAMP, so the v1 and v2 classes never read or
     * overwrite each other's timestamp.
     */
    public static final String CONSENT_TIMESTAMP = "GartetroIAB_ConsentTimestampV2";

    public CMPStorageV2(Context context) {
        super(context);
    }

    /**
     * Like every single-key setter here, this applies its own editor. Calling several setters in a
     * row makes several separate updates, not one atomic one.
     */
    public void setSdkId(int sdkId) {
        preferences.edit().putInt(CMP_SDK_ID, sdkId).apply();
    }

    public void setSdkVersion(int sdkVersion) {
        preferences.edit().putInt(CMP_SDK_VERSION, sdkVersion).apply();
    }

    public void setPolicyVersion(int policyVersion) {
        preferences.edit().putInt(POLICY_VERSION, policyVersion).apply();
    }

    public void setGdprApplies(boolean gdprApplies) {
        preferences.edit().putInt(GDPR_APPLIES, gdprApplies ? 1 : 0).apply();
    }

    /**
     * The value is stored as given. Passing null to putString is equivalent to removing the key.
     */
    public void setPublisherCC(String publisherCC) {
        preferences.edit().putString(PUBLISHER_CC, publisherCC).apply();
    }

    public void setPurposeOneTreatment(boolean purposeOneTreatment) {
        preferences.edit().putInt(PURPOSE_ONE_TREATMENT, purposeOneTreatment ? 1 : 0).apply();
    }

    public void setNonStandardStack(boolean useNonStandardStacks) {
        preferences.edit().putInt(USE_NON_STANDARD_STACKS, useNonStandardStacks ? 1 : 0).apply();
    }

    public void setVendorsString(String vendorConsents) {
        preferences.edit().putString(VENDOR_CONSENTS, vendorConsents).apply();
    }

    public void setVendorLegitimateInterestString(String vendorLegitimateInterests) {
        preferences.edit().putString(VENDOR_LEGITIMATE_INTERESTS, vendorLegitimateInterests).apply();
    }

    public void setPurposesConsents(String purposeConsents) {
        preferences.edit().putString(PURPOSE_CONSENTS, purposeConsents).apply();
    }

    public void setPurposeLegitimateInterest(String purposeLegitimateInterests) {
        preferences.edit().putString(PURPOSE_LEGITIMATE_INTERESTS, purposeLegitimateInterests).apply();
    }

    public void setSpecialFeaturesOptIns(String specialFeatureOptins) {
        preferences.edit().putString(SPECIAL_FEATURES_OPT_INS, specialFeatureOptins).apply();
    }

    public void setPublisherConsent(String publisherConsents) {
        preferences.edit().putString(PUBLISHER_CONSENT, publisherConsents).apply();
    }

    public void setPublisherLegitimateInterest(String publisherLegitimateInterests) {
        preferences.edit().putString(PUBLISHER_LEGITIMATE_INTERESTS, publisherLegitimateInterests).apply();
    }

    public void setPublisherCustomPurposes(String publisherCustomPurposesConsents) {
        preferences.edit().putString(PUBLISHER_CUSTOM_PURPOSES_CONSENTS, publisherCustomPurposesConsents).apply();
    }

    public void setPublisherCustomPurposesLegitimateInterest(String publisherCustomPurposesLegitimateInterests) {
        preferences.edit().putString(PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTERESTS, publisherCustomPurposesLegitimateInterests).apply();
    }

    /**
     * One key per purpose: IABTCF_PublisherRestrictions{purposeId}, holding one restriction type
     * digit per vendor. Keys of earlier restrictions are removed first.
     */
    public void setPublisherRestrictions(Map<String, String> restrictions) {
        // The removals of old keys and the new entries share this editor, so a single apply()
        // performs them together.
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every stored key with the restrictions prefix, including purposes missing from
        // the new map, so restrictions saved earlier do not linger.
        removePublisherRestrictions(editor);
        if (restrictions != null) {
            for (Map.Entry<String, String> entry : restrictions.entrySet()) {
                // The map key is appended to the prefix: an entry with key "2" is stored under
                // IABTCF_PublisherRestrictions2. A null map leaves only the removals.
                editor.putString(PUBLISHER_RESTRICTIONS + entry.getKey(), entry.getValue());
            }
        }
        editor.apply();
    }

    @Override
    public String getConsentString() {
        // Returns an empty string when no TC string has been stored.
        return preferences.getString(TC_STRING, "");
    }

    @Override
    public void setConsentString(String consentString) {
        preferences.edit().putString(TC_STRING, consentString).apply();
    }

    @Override
    public long getConsentTimestamp() {
        return preferences.getLong(CONSENT_TIMESTAMP, 0L);
    }

    @Override
    public void setConsentTimestamp(long timestamp) {
        preferences.edit().putLong(CONSENT_TIMESTAMP, timestamp).apply();
    }

    /** TCF v2 has no Google personalization flag; personalization follows the TC string. */
    @Override
    public boolean isGooglePersonalized() {
        return false;
    }

    /** Removes the consent keys; CmpSdkID and gdprApplies describe the CMP and stay. */
    @Override
    public void clear() {
        // One editor holds both the fixed keys and the restriction keys, so a single apply()
        // removes them all.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(CMP_SDK_VERSION).remove(POLICY_VERSION).remove(PUBLISHER_CC)
                .remove(PURPOSE_ONE_TREATMENT).remove(USE_NON_STANDARD_STACKS).remove(TC_STRING)
                .remove(VENDOR_CONSENTS).remove(VENDOR_LEGITIMATE_INTERESTS).remove(PURPOSE_CONSENTS)
                .remove(PURPOSE_LEGITIMATE_INTERESTS).remove(SPECIAL_FEATURES_OPT_INS)
                .remove(PUBLISHER_CONSENT).remove(PUBLISHER_LEGITIMATE_INTERESTS)
                .remove(PUBLISHER_CUSTOM_PURPOSES_CONSENTS)
                .remove(PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTERESTS).remove(CONSENT_TIMESTAMP);
        // The restriction keys are not in the fixed list above because their names depend on the
        // purpose ids stored earlier.
        removePublisherRestrictions(editor);
        editor.apply();
        // Called after apply(), so the consent keys are already gone from the in-memory
        // preferences when it runs.
        clearCustomUiData();
    }

    private void removePublisherRestrictions(SharedPreferences.Editor editor) {
        // Scans the saved preferences, not edits still pending in the editor, so a key put earlier
        // in the same editor is not seen. Any key with this prefix matches, for example both
        // IABTCF_PublisherRestrictions1 and IABTCF_PublisherRestrictions11.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(PUBLISHER_RESTRICTIONS)) {
                editor.remove(key);
            }
        }
    }
}
