package com.gartetro.iab.model;

/**
 * Value of the IAB TCF v1 key IABConsent_SubjectToGDPR: "1" GDPR applies, "0" it does not.
 */
public enum SubjectToGdpr {
    GDPREnabled("1"),
    GDPRDisabled("0");

    /**
     * Stored as the text "1" or "0", so compare with getValue(), not with the enum name.
     */
    public final String value;

    SubjectToGdpr(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
