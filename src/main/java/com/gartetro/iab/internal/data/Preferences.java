package com.gartetro.iab.internal.data;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The preferences JSON that the consent page emits with onPreferenceExpressed (and that
 * GartetroCMP.saveConsent stores): the plain consent, per-purpose choices, and the TCF v1 or v2
 * consent data. Gson maps the JSON fields onto these by name.
 */
public class Preferences {

    /**
     * Primitive fields are false or 0 when the JSON omits them. Objects and strings stay null.
     */
    public boolean consent;
    public Map<String, Boolean> purposes;
    public boolean gdprApplies;
    public boolean googleAdsPersonalized;
    /** TCF v1 consent string */
    public String tcf;
    /** TCF v2 TC string */
    public String tcfv2;
    public InAppTCData tcfv2InAppTCData;

    public static Preferences fromJson(String json) {
        // Gson returns null for empty input, so an all-default Preferences is returned and callers
        // never get null.
        Preferences preferences = new Gson().fromJson(json, Preferences.class);
        return preferences != null ? preferences : new Preferences();
    }

    /**
     * TCF v2 "in-app" TC data: the bit fields are already strings of '0'/'1' (one char per id,
     * starting at id 1), as stored under the IABTCF_* keys.
     */
    public static class InAppTCData {
        public String tcString;
        public int tcfPolicyVersion;
        public int cmpId;
        public int cmpVersion;
        public boolean gdprApplies;
        public String publisherCC;
        public boolean purposeOneTreatment;
        public boolean useNonStandardStacks;
        public String specialFeatureOptins;
        public ConsentBits purpose;
        public ConsentBits vendor;
        public Publisher publisher;

        /**
         * A missing block gives an empty bit string, which reads as no id set. The same holds for
         * the getters below.
         */
        public String purposeConsents() {
            return purpose == null ? "" : purpose.consents();
        }

        public String purposeLegitimateInterests() {
            return purpose == null ? "" : purpose.legitimateInterests();
        }

        public String vendorConsents() {
            return vendor == null ? "" : vendor.consents();
        }

        public String vendorLegitimateInterests() {
            return vendor == null ? "" : vendor.legitimateInterests();
        }

        public String publisherConsents() {
            return publisher == null ? "" : publisher.consents();
        }

        public String publisherLegitimateInterests() {
            return publisher == null ? "" : publisher.legitimateInterests();
        }

        public String publisherCustomPurposes() {
            // Both the publisher block and its customPurpose block may be absent. Either one gives
            // "".
            return publisher == null || publisher.customPurpose == null ? "" : publisher.customPurpose.consents();
        }

        public String publisherCustomPurposesLegitimateInterests() {
            return publisher == null || publisher.customPurpose == null ? "" : publisher.customPurpose.legitimateInterests();
        }

        /** purpose id to restriction types, one digit per vendor */
        public Map<String, String> publisherRestrictions() {
            // Unlike the other accessors, this returns null rather than an empty map when the
            // publisher block is missing.
            return publisher == null ? null : publisher.restrictions;
        }
    }

    public static class ConsentBits {
        public String consents;
        public String legitimateInterests;

        public String consents() {
            return consents == null ? "" : consents;
        }

        public String legitimateInterests() {
            return legitimateInterests == null ? "" : legitimateInterests;
        }
    }

    /**
     * The publisher's own consent bits come from the inherited ConsentBits fields. customPurpose
     * holds the custom purposes in the same form.
     */
    public static class Publisher extends ConsentBits {
        public ConsentBits customPurpose;
        public Map<String, String> restrictions;
    }
}
