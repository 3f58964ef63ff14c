package com.gartetro.iab.callback;

/**
 * Receives the raw answers of the SDK's HTTP requests (vendor list, user preferences).
 */
public interface ApiResultDelegate {

    void getUserPreferencesResult(String response);

    /**
     * UserPreferencesRequest calls this from its background thread, not from onPostExecute.
     */
    void getUserPreferencesResultError(String error);

    void getVendorListResult(String response);

    void getVendorListResultError(String error);
}
