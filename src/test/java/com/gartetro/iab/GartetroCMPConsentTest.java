/*
 * Checks that saving a consent writes the IAB TCF keys into the default SharedPreferences, and
 * that an expired consent is removed when GartetroCMP starts. Each test runs under Robolectric
 * with a plain Application, and setUp initializes GartetroCMP with GDPR enabled before it runs.
 * The tests read the stored keys back through the same preferences object. The expiry test calls
 * initialize a second time after saving, so the age check has to happen inside initialize.
 */
package com.gartetro.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saving a TCF v2 consent fills the IAB TCF keys; a consent older than 360 days is dropped at start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GartetroCMPConsentTest {

    /**
     * The nested tcfv2InAppTCData fields map to the keys asserted below: tcString goes to
     * IABTCF_TCString, purpose.consents to IABTCF_PurposeConsents, and the publisher restriction
     * keyed "2" to IABTCF_PublisherRestrictions2; gdprApplies true is stored as int 1.
     */
    private static final String PREFERENCES = "{\"consent\":true,\"purposes\":{\"1\":true,\"4\":false},"
            + "\"tcfv2\":\"CPX\",\"tcfv2InAppTCData\":{\"tcString\":\"CPX\",\"tcfPolicyVersion\":2,\"cmpId\":123,"
            + "\"cmpVersion\":1,\"gdprApplies\":true,\"purposeOneTreatment\":false,\"useNonStandardStacks\":false,"
            + "\"purpose\":{\"consents\":\"1001\",\"legitimateInterests\":\"0100\"},\"vendor\":{\"consents\":\"01\"},"
            + "\"specialFeatureOptins\":\"10\",\"publisher\":{\"restrictions\":{\"2\":\"012\"}}}}";

    private Context context;
    private SharedPreferences iab;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The assertions read the default preferences, so the saved keys must land in that file.
        iab = PreferenceManager.getDefaultSharedPreferences(context);
        GartetroCMP.initialize(context, GartetroCMPConfig.builder().gdprEnabled(true).build());
    }

    @Test
    public void savedConsentFillsIabTcfKeys() {
        GartetroCMP.saveConsent(PREFERENCES, System.currentTimeMillis());

        assertEquals("CPX", iab.getString("IABTCF_TCString", ""));
        // The -1 default tells a missing key apart from a stored 0.
        assertEquals(1, iab.getInt("IABTCF_gdprApplies", -1));
        assertEquals("1001", iab.getString("IABTCF_PurposeConsents", ""));
        assertEquals("01", iab.getString("IABTCF_VendorConsents", ""));
        assertEquals("012", iab.getString("IABTCF_PublisherRestrictions2", ""));
        assertTrue(GartetroCMP.isPreferenceExpressed());
        // If key "4" were missing, get would return null and unboxing it would throw instead of
        // failing the assertion.
        assertFalse(GartetroCMP.getUserPreferences().purposes.get("4"));
    }

    @Test
    public void consentOlderThan360DaysIsClearedOnInitialize() {
        // The L keeps the product in long: 361 × 86,400,000 = 31,190,400,000 ms, which would
        // overflow int.
        GartetroCMP.saveConsent(PREFERENCES, System.currentTimeMillis() - 361L * 24 * 60 * 60 * 1000);

        GartetroCMP.initialize(context, GartetroCMPConfig.builder().gdprEnabled(true).build());

        // An empty default means the key was removed or emptied by the expiry.
        assertEquals("", iab.getString("IABTCF_TCString", ""));
        assertFalse(GartetroCMP.isPreferenceExpressed());
        assertTrue(GartetroCMP.shouldGetConsent());
    }
}
