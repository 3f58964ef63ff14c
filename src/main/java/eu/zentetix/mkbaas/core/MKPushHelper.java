package eu.zentetix.mkbaas.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores, validates and uploads the push registration id.
 */
class MKPushHelper {

	/**
	 * Returns "" when nothing is stored or the app version changed since storing, so callers must
	 * register again after every upgrade.
	 */
	static String getRegistrationId(Context context) {
        SharedPreferences prefs = MKAppInstance.getInstance().getPreferences();
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()) {
        	Log.d("PUSH - Registration not found.");
            return "";
        }
        // MIN_VALUE as default makes a missing version never match the current one.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        int currentVersion = MKUtils.getAppVersion(context);
        if (registeredVersion != currentVersion) {
        	Log.d("PUSH - App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * Saves the version with the id so getRegistrationId can detect upgrades.
     */
    static void storeRegistrationId(Context context, String registrationId) {
        SharedPreferences prefs = MKAppInstance.getInstance().getPreferences();
        int appVersion = MKUtils.getAppVersion(context);
        Log.d("PUSH - Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", registrationId);
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    /**
     * The device id is sent only when non-empty, and the user only when one is found; a failure
     * reading the user does not stop the upload.
     */
    static void sendRegistrationIdToBackend(MKPushHelper helper, String registrationId, JsonObject extraInfo,
            Context context, String deviceId) {
        JSONObject device = new JSONObject();
        JSONObject info = new JSONObject();
        try {
            if (deviceId != null && deviceId.length() > 0) {
                device.put("id", deviceId);
            }
            device.put("os", "android");
            info.put("gcmRegistrationId", registrationId);
            device.put("info", info);
            try {
                String user = MKUtils.getUserId(context);
                if (user != null && user.length() > 0) {
                    device.put("user", user);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (extraInfo != null) {
            // Extra values are sent as plain strings, without JSON quotes
            for (Map.Entry<String, JsonElement> entry : extraInfo.entrySet()) {
                try {
                    // Quotes are stripped, so the string "a" is sent as a, and the number 5 as the
                    // text 5.
                    device.put(entry.getKey(), String.valueOf(entry.getValue()).replace("\"", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        MKAppInstance.getInstance().apiService.registerDevice(MKNetworkUtils.toRequestBody(device.toString()))
                .enqueue(new MKPushHelper$4(helper));
    }

    /**
     * Checks whether Google Play Services is available on the device.
     */
    static boolean isPlayServicesAvailable (Context context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }
    
}
