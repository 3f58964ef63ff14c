/*
 * Keeps the application context, the internal storage and a weakly held set of consent listeners
 * in static fields, and turns saved preferences into the stored consent values. initialize must
 * run first, because clearData, saveConsent and the config readers use appContext or storage
 * without checking them. saveConsent parses the preferences JSON and writes the v1 store, the v2
 * store, or clears both. It then saves the raw JSON, clears the "ACCEPT" pending task and notifies
 * every registered listener. getJsonConfig and getCustomStyle pick the first configured source:
 * inline content, then file, then raw resource.
 */
package com.gartetro.iab.internal;

import android.content.Context;
import android.util.Log;

import com.gartetro.iab.GartetroCMPChangeListener;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.data.ConsentStringDecoder;
import com.gartetro.iab.internal.data.Preferences;
import com.gartetro.iab.internal.storage.InternalCMPStorage;
import com.gartetro.iab.internal.utils.AssetReader;
import com.gartetro.iab.model.SubjectToGdpr;
import com.gartetro.iab.storage.CMPStorageV2;

import java.util.WeakHashMap;

public class GartetroCMPInternal {
    /**
     * Null until initialize runs; it is the application context, so no Activity is kept alive by
     * this static field.
     */
    public static Context appContext;

    public static InternalCMPStorage storage;
    /**
     * Keys are held weakly, so a listener that nothing else references can be collected and
     * silently stop receiving callbacks; the Boolean value is only a placeholder.
     */
    public static final WeakHashMap<GartetroCMPChangeListener, Boolean> changeListeners = new WeakHashMap<GartetroCMPChangeListener, Boolean>();

    public static void initialize(Context context) {
        //get application context and store
        GartetroCMPInternal.appContext = context.getApplicationContext();
        GartetroCMPInternal.storage = new InternalCMPStorage(context.getApplicationContext());
    }

    public static void clearData() {
        // Empties both IAB stores and the internal storage. It needs initialize to have run first,
        // since none of the three calls is guarded.
        new com.gartetro.iab.storage.CMPStorageV1(GartetroCMPInternal.appContext).clear();
        new com.gartetro.iab.storage.CMPStorageV2(GartetroCMPInternal.appContext).clear();
        GartetroCMPInternal.storage.clearData();
        Log.d("GartetroIAB", "Data cleared");
    }

    public static void saveConsent(String preferencesJson, long timestamp) {
        Log.d("GartetroIAB", "saveContent");

        Preferences preferences = Preferences.fromJson(preferencesJson);

        // The v1 string wins whenever it is non-empty. The v2 branch needs both a non-empty tcfv2
        // string and the in-app TC data object; for example, tcf "" with tcfv2 set but
        // tcfv2InAppTCData null falls through to the else branch and clears both stores.
        if (preferences.tcf != null && !preferences.tcf.isEmpty()) {
            Log.d("GartetroIAB", "Saving consent v1");
            // For v1, vendors and purposes are decoded from the consent string, while
            // googleAdsPersonalized and gdprApplies come from separate JSON fields.
            ConsentStringDecoder consentStringDecoder = new ConsentStringDecoder(preferences.tcf);

            com.gartetro.iab.storage.CMPStorageV1 cmpStorageV1 = new com.gartetro.iab.storage.CMPStorageV1(GartetroCMPInternal.appContext);
            cmpStorageV1.setGooglePersonalized(preferences.googleAdsPersonalized);
            cmpStorageV1.setVendorsString(consentStringDecoder.getVendors());
            cmpStorageV1.setPurposesString(consentStringDecoder.getPurposes());
            cmpStorageV1.setConsentString(preferences.tcf);
            cmpStorageV1.setSubjectToGdpr(preferences.gdprApplies ? SubjectToGdpr.GDPREnabled : SubjectToGdpr.GDPRDisabled);
            cmpStorageV1.setConsentTimestamp(timestamp);

            Log.d("GartetroIAB", "Consent saved with v1 string: " + preferences.tcf + ", googleADsPersonalized: " + preferences.googleAdsPersonalized);

        } else if (preferences.tcfv2 != null && !preferences.tcfv2.isEmpty() && preferences.tcfv2InAppTCData != null) {
            Log.d("GartetroIAB", "Saving consent v2");
            CMPStorageV2 cmpStorageV2 = new CMPStorageV2(GartetroCMPInternal.appContext);

            cmpStorageV2.setPolicyVersion(preferences.tcfv2InAppTCData.tcfPolicyVersion);
            cmpStorageV2.setSdkId(preferences.tcfv2InAppTCData.cmpId);
            cmpStorageV2.setSdkVersion(preferences.tcfv2InAppTCData.cmpVersion);
            cmpStorageV2.setPublisherCC(preferences.tcfv2InAppTCData.publisherCC);
            cmpStorageV2.setPurposeOneTreatment(preferences.tcfv2InAppTCData.purposeOneTreatment);
            cmpStorageV2.setNonStandardStack(preferences.tcfv2InAppTCData.useNonStandardStacks);
            cmpStorageV2.setVendorsString(preferences.tcfv2InAppTCData.vendorConsents());
            cmpStorageV2.setVendorLegitimateInterestString(preferences.tcfv2InAppTCData.vendorLegitimateInterests());
            cmpStorageV2.setPurposesConsents(preferences.tcfv2InAppTCData.purposeConsents());
            cmpStorageV2.setPurposeLegitimateInterest(preferences.tcfv2InAppTCData.purposeLegitimateInterests());
            cmpStorageV2.setSpecialFeaturesOptIns(preferences.tcfv2InAppTCData.specialFeatureOptins);
            cmpStorageV2.setPublisherConsent(preferences.tcfv2InAppTCData.publisherConsents());
            cmpStorageV2.setPublisherLegitimateInterest(preferences.tcfv2InAppTCData.publisherLegitimateInterests());
            cmpStorageV2.setPublisherCustomPurposes(preferences.tcfv2InAppTCData.publisherCustomPurposes());
            cmpStorageV2.setPublisherCustomPurposesLegitimateInterest(preferences.tcfv2InAppTCData.publisherCustomPurposesLegitimateInterests());
            cmpStorageV2.setPublisherRestrictions(preferences.tcfv2InAppTCData.publisherRestrictions());
            // The stored v2 consent string is tcfv2InAppTCData.tcString, not the top-level tcfv2
            // field that selected this branch.
            cmpStorageV2.setConsentString(preferences.tcfv2InAppTCData.tcString);
            cmpStorageV2.setGdprApplies(preferences.tcfv2InAppTCData.gdprApplies);
            cmpStorageV2.setConsentTimestamp(timestamp);

            Log.d("GartetroIAB", "Consent saved with v2 string: " + preferences.tcfv2InAppTCData.tcString);

        } else {
            new com.gartetro.iab.storage.CMPStorageV1(GartetroCMPInternal.appContext).clear();
            CMPStorageV2 v2 = new CMPStorageV2(GartetroCMPInternal.appContext);
            v2.clear();
            // The timestamp is still recorded when no consent string is saved, after both stores
            // have been emptied.
            v2.setConsentTimestamp(timestamp);
        }

        // The raw JSON is saved on every branch, so getPreferencesJson returns exactly what was
        // passed here, and the "ACCEPT" task is cleared right after.
        GartetroCMPInternal.storage.setPreferencesJson(preferencesJson);
        GartetroCMPInternal.storage.setPendingTask("ACCEPT", false);


        //inform change listeners that consent changed
        for (GartetroCMPChangeListener changeListener : GartetroCMPInternal.changeListeners.keySet().toArray(new GartetroCMPChangeListener[0])) {
            changeListener.onConsentChanged();
        }
    }

    public static boolean hasPreferencesJson() {
        // Needs initialize to have run; returns true when any non-empty JSON has been stored.
        return !GartetroCMPInternal.storage.getPreferencesJson().isEmpty();
    }

    public static String getPreferencesJson() {
        return GartetroCMPInternal.storage.getPreferencesJson();
    }

    public static Preferences getPreferencesObj() {
        // Returns null before initialize instead of failing.
        return (GartetroCMPInternal.storage == null) ? null : GartetroCMPInternal.storage.getPreferencesObj();
    }

    public static void registerChangeListener(GartetroCMPChangeListener changeListener) {
        GartetroCMPInternal.changeListeners.put(changeListener, Boolean.TRUE);
    }

    public static void unregisterChangeListener(GartetroCMPChangeListener changeListener) {
        GartetroCMPInternal.changeListeners.remove(changeListener);
    }

    public static void setConsentShown(boolean shown) {
        // This and the three accessors below quietly do nothing, or return false, before
        // initialize.
        if (GartetroCMPInternal.storage == null) return;

        GartetroCMPInternal.storage.setConsentShown(shown);
    }

    public static boolean getConsentShown() {
        if (GartetroCMPInternal.storage == null) return false;

        return GartetroCMPInternal.storage.getConsentShown();
    }

    public static void setPendingTask(String task, boolean isPending) {
        if (GartetroCMPInternal.storage == null) return;

        GartetroCMPInternal.storage.setPendingTask(task, isPending);
    }

    public static boolean getPendingTask(String task) {
        if (GartetroCMPInternal.storage == null) return false;

        return GartetroCMPInternal.storage.getPendingTask(task);
    }

    // returns the JSON configuration from content, file or resource if provided, otherwise null

    public static String getJsonConfig(GartetroCMPConfig config) {

        AssetReader reader = new AssetReader(GartetroCMPInternal.appContext);
        String json = null;

        // Empty inline content falls through to the file, and a resource id of 0 means none is
        // set. Every CR and every LF becomes one space so the text can be spliced into a single
        // script statement; for example, "a\r\nb" becomes "a  b" with two spaces.
        if (config.getJsonContent() != null && !config.getJsonContent().isEmpty()) {
            json = config.getJsonContent().replaceAll("[\r\n]", " ");
        } else if (config.getJsonFile() != null) {
            json = reader.loadFile(config.getJsonFile()).replaceAll("[\r\n]", " ");
        } else if (config.getJsonResource() != 0) {
            json = reader.loadRawResource(config.getJsonResource());
        }

        return json;
    }

    // returns the content of the custom style file or resource if provided, otherwise null

    public static String getCustomStyle(GartetroCMPConfig config) {

        AssetReader reader = new AssetReader(GartetroCMPInternal.appContext);
        String style = null;

        // Uses the same source order and line-break flattening as getJsonConfig; the caller
        // escapes single quotes before injecting the result.
        if (config.getCssContent() != null && !config.getCssContent().isEmpty()) {
            style = config.getCssContent().replaceAll("[\r\n]", " ");
        } else if (config.getCssFile() != null) {
            style = reader.loadFile(config.getCssFile()).replaceAll("[\r\n]", " ");
        } else if (config.getCssResource() != 0) {
            style = reader.loadRawResource(config.getCssResource());
        }

        return style;
    }

}
