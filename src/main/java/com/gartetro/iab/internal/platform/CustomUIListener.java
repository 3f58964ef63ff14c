package com.gartetro.iab.internal.platform;

import com.gartetro.iab.internal.data.VendorResult;

/**
 * Results of the custom UI calls GartetroCMP.setUserPreferences and GartetroCMP.getVendorList.
 */
public interface CustomUIListener {

    /**
     * Carries no payload, unlike ApiResultDelegate's method of the same name, which passes the raw
     * response.
     */
    void getUserPreferencesResult();

    void getUserPreferencesResultError(String error);

    void getVendorListResult(VendorResult vendorResult);

    void getVendorListResultError(String error);
}
