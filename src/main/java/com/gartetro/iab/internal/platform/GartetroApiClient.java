/*
 * Starts VendorListRequest and UserPreferencesRequest with itself as the delegate, then handles
 * their callbacks. On success it saves results through GartetroCMP's static methods and forwards
 * success or error to the CustomUIListener. listener is null after construction and every callback
 * calls it, so it must be assigned before a request completes.
 */
package com.gartetro.iab.internal.platform;

import android.os.AsyncTask;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.internal.data.UserPreferences;
import com.gartetro.iab.internal.data.VendorResult;

import org.json.JSONObject;

import com.gartetro.iab.callback.ApiResultDelegate;

public class GartetroApiClient implements ApiResultDelegate {

	public CustomUIListener listener;
    public UserPreferences userPreferences;

	public GartetroApiClient() {
		this.listener = null;
	}

	@Override
	public void getUserPreferencesResult(String response) {
		try {
			JSONObject jsonResponse = new JSONObject(response);
			// The "result" field is saved as the consent with the current time; a missing key
			// throws JSONException, which the catch below reports as an error.
			GartetroCMP.saveConsent(jsonResponse.getString("result"), System.currentTimeMillis());
			// Reads the userPreferences stored by setUserPreferences before the request started.
			GartetroCMP.saveCustomUiData(
					userPreferences.version,
                    userPreferences.id,
                    userPreferences.publisherPurposeRestrictions,
                    userPreferences.vendorConsents,
                    userPreferences.purposeConsents,
                    userPreferences.specialFeatureOptins);
			listener.getUserPreferencesResult();
		} catch (Throwable e){
			listener.getUserPreferencesResultError("Error in saving consent in get User Preferences: " + e.getLocalizedMessage());
		}
	}

	@Override
	public void getUserPreferencesResultError(String error) {
		listener.getUserPreferencesResultError(error);
	}


	@Override
	public void getVendorListResult(String response) {
		// The GVL specification version is stored before the listener sees the result.
		VendorResult result = VendorResult.fromJson(response);
		if(GartetroCMP.getStorage() != null){
			GartetroCMP.getStorage().setGvlVersion(result.gvlSpecificationVersion);
			listener.getVendorListResult(result);
		} else {
			listener.getVendorListResultError("Storage in null in get vendor list response");
		}
	}

	@Override
	public void getVendorListResultError(String error) {
		listener.getVendorListResultError(error);
	}

	/**
	 * Only the first vararg is used; with none, an empty string is passed and the request fetches
	 * the unversioned list.
	 */
	public void getVendorList(int... gvlSpecificationVersion){
        AsyncTask<String, Void, String> worker = new VendorListRequest(this);
		if(gvlSpecificationVersion.length != 0) {
            worker.execute(String.valueOf(gvlSpecificationVersion[0]));
		} else {
            worker.execute("");
		}
	}

    public void setUserPreferences(JSONObject response, UserPreferences userPreferences) {
        // Stored before the request starts so getUserPreferencesResult can read it when the
        // response arrives.
        this.userPreferences = userPreferences;
        UserPreferencesRequest worker = new UserPreferencesRequest(response, this);
        worker.execute();
    }

}
