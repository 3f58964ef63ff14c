/*
 * Persists IAB TCF v1 consent data in the preferences inherited from CMPStorage, one key per item,
 * with each setter writing through its own editor and apply(). Getters fall back to false, an
 * empty string or 0 when a key is absent. clear() drops the consent results but keeps the
 * CMP-present and subject-to-GDPR keys.
 */
package com.gartetro.iab.storage;

import android.content.Context;

import com.gartetro.iab.model.SubjectToGdpr;

/**
 * IAB TCF v1 consent keys (IABConsent_*).
 */
public class CMPStorageV1 extends CMPStorage {

    public static final String CMP_PRESENT = "IABConsent_CMPPresent";
    public static final String SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR";
    public static final String CONSENT_STRING = "IABConsent_ConsentString";
    public static final String PARSED_PURPOSE_CONSENTS = "IABConsent_ParsedPurposeConsents";
    public static final String PARSED_VENDOR_CONSENTS = "IABConsent_ParsedVendorConsents";
    public static final String GOOGLE_PERSONALIZED = "GartetroIAB_GooglePersonalized";
    public static final String CONSENT_TIMESTAMP = "GartetroIAB_ConsentTimestampV1";

    public CMPStorageV1(Context context) {
        super(context);
    }

    public void setCmpPresentValue(boolean cmpPresent) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value even before it is on disk.
        preferences.edit().putBoolean(CMP_PRESENT, cmpPresent).apply();
    }

    public void setSubjectToGdpr(SubjectToGdpr subjectToGdpr) {
        preferences.edit().putString(SUBJECT_TO_GDPR, subjectToGdpr.getValue()).apply();
    }

    public void setPurposesString(String purposes) {
        preferences.edit().putString(PARSED_PURPOSE_CONSENTS, purposes).apply();
    }

    public void setVendorsString(String vendors) {
        preferences.edit().putString(PARSED_VENDOR_CONSENTS, vendors).apply();
    }

    public void setGooglePersonalized(boolean googlePersonalized) {
        preferences.edit().putBoolean(GOOGLE_PERSONALIZED, googlePersonalized).apply();
    }

    @Override
    public boolean isGooglePersonalized() {
        return preferences.getBoolean(GOOGLE_PERSONALIZED, false);
    }

    @Override
    public String getConsentString() {
        return preferences.getString(CONSENT_STRING, "");
    }

    @Override
    public void setConsentString(String consentString) {
        preferences.edit().putString(CONSENT_STRING, consentString).apply();
    }

    @Override
    public long getConsentTimestamp() {
        // Returns 0 when no timestamp is stored, for example before the first consent or after
        // clear().
        return preferences.getLong(CONSENT_TIMESTAMP, 0L);
    }

    @Override
    public void setConsentTimestamp(long timestamp) {
        preferences.edit().putLong(CONSENT_TIMESTAMP, timestamp).apply();
    }

    @Override
    public void clear() {
        // All removals share one editor and one apply(), so the five keys disappear together
        // rather than one by one.
        preferences.edit().remove(CONSENT_STRING).remove(PARSED_PURPOSE_CONSENTS)
                .remove(PARSED_VENDOR_CONSENTS).remove(GOOGLE_PERSONALIZED).remove(CONSENT_TIMESTAMP).apply();
        // Runs after the removals have been applied to the in-memory preferences.
        clearCustomUiData();
    }
}
