/*
 * Provides the static helpers and callbacks behind MKPushExtension's push registration. The
 * registration id is kept in the app's shared preferences together with the app version it was
 * saved under, and getRegistrationId treats a version mismatch as not registered. RegistrationTask
 * gets a new id from GCM off the main thread, sends it, then stores it. DeviceLookupCallback
 * covers an id that is already stored: it finds the device record's id so the request carries it.
 * sendRegistrationIdToBackend builds the device JSON and posts it through
 * apiService.registerDevice. ClearDeviceUserCallback posts the first matching device with its user
 * set to JSON null.
 */
package eu.zentetix.mkbaas.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import eu.zentetix.mkbaas.core.listener.MKQueryCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MKPushHelper {

	/**
	 * Returns the stored id only when it was saved under the current app version. Otherwise it
	 * returns an empty string, and callers test the length.
	 */
	static String getRegistrationId(Context context) {
        SharedPreferences prefs = MKAppInstance.getInstance().getPreferences();
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()) {
        	Log.d("PUSH - Registration not found.");
            return "";
        }
        // Integer.MIN_VALUE is the fallback when no version was saved. For example, stored version
        // 3 against current version 4 gives "" and so starts a new registration.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        int currentVersion = MKUtils.getAppVersion(context);
        if (registeredVersion != currentVersion) {
        	Log.d("PUSH - App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * Saves the id and the current app version together, so a later getRegistrationId can detect
     * an app upgrade. apply() writes in the background.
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
     * Builds JSON like {"id":…, "os":"android", "info":{"gcmRegistrationId":…}, "user":…},
     * followed by the extra keys. The id is left out when deviceId is null or empty, as it is when
     * called from RegistrationTask.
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
            // The user lookup has its own catch, so a failure there still sends the device, just
            // without a user.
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
                    // String.valueOf gives the element's JSON text, and the quotes are then
                    // removed. For example "tablet" becomes tablet and 5 stays 5, and a quote
                    // inside a string is removed too.
                    device.put(entry.getKey(), String.valueOf(entry.getValue()).replace("\"", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The reply goes to RegisterDeviceResponseCallback, whose methods are empty, so neither
        // success nor failure is checked.
        MKAppInstance.getInstance().apiService.registerDevice(MKNetworkUtils.toRequestBody(device.toString()))
                .enqueue(new RegisterDeviceResponseCallback(helper));
    }

    /**
     * Checks whether Google Play Services is available on the device.
     */
    static boolean isPlayServicesAvailable (Context context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS, including an outdated or disabled Play Services, counts
        // as unavailable.
        return resultCode == ConnectionResult.SUCCESS;
    }

    /**
     * Query callback that posts the first matching device again with its user set to null.
     * registrationId must be set before the query completes, because it goes into the request.
     */
    static final class ClearDeviceUserCallback
        implements MKQueryCallback {

        String registrationId;

        @Override
        public final void onCompleted (ArrayList<MKCollection> result, MKError error, MKQuery in) {
            // Only the first result is used. An error or an empty result sends nothing.
            if (error == null && result.size() > 0) {
                String deviceId = result.get(0).getCollectionId();
                JsonObject device = new JsonObject();
                JsonObject info = new JsonObject();
                if (deviceId != null && deviceId.length() > 0) {
                    device.addProperty("id", deviceId);
                    device.addProperty("os", "android");
                    info.addProperty("gcmRegistrationId", registrationId);
                    device.add("info", info);
                    // The user is sent as an explicit JSON null rather than left out.
                    device.add("user", JsonNull.INSTANCE);
                    MKAppInstance.getInstance().apiService.registerDevice(MKNetworkUtils.toRequestBody(device.toString())).enqueue(new ClearDeviceUserResponseCallback(this));
                }
            }
        }
    }

    /**
     * Response callback for the device update from ClearDeviceUserCallback; both results are ignored.
     */
    static class ClearDeviceUserResponseCallback
        implements Callback<JSONObject> {

        final ClearDeviceUserCallback parent;

        @Override
        public void onFailure (Call<JSONObject> call, Throwable t) {
        }

        @Override
        public void onResponse (Call<JSONObject> call, Response<JSONObject> response) {
        }

        ClearDeviceUserResponseCallback (ClearDeviceUserCallback parent) {
            this.parent = parent;
        }
    }

    /**
     * Callback for the device query in MKPushExtension.init. It re-sends the stored registration
     * id along with the found record's id.
     */
    static class DeviceLookupCallback
        implements MKQueryCallback {

        final MKPushHelper helper;
        final Context context;
        final JsonObject extraInfo;

        @Override
        public final void onCompleted (ArrayList<MKCollection> result, MKError error, MKQuery in) {
            // On a query error nothing is sent.
            if (error == null) {
                String deviceId = null;
                // With no matching record, deviceId stays null and the request is sent without an
                // id.
                if (result.size() > 0)
                    deviceId = result.get(0).getCollectionId();
                // The id is read from preferences again rather than taken from the query.
                MKPushHelper.sendRegistrationIdToBackend(helper, MKPushHelper.getRegistrationId(context), extraInfo,
                        context, deviceId);
            }
        }

        DeviceLookupCallback (MKPushHelper helper, Context context, JsonObject extraInfo) {
            this.helper = helper;
            this.context = context;
            this.extraInfo = extraInfo;
        }
    }

    /**
     * Runs the blocking GCM registration on a background thread, because register does network
     * I/O.
     */
    static class RegistrationTask extends AsyncTask {

        final MKPushHelper helper;
        final Context context;
        final String senderId;
        final JsonObject extraInfo;

        @Override
        protected Object doInBackground (Object params[]) {
            return registerInBackground();
        }

        private Void registerInBackground () {
            String regId;
            try {
                regId = GoogleCloudMessaging.getInstance(context).register(senderId);
                Log.d("PUSH -REG ID: " + regId);
                // The id is sent before it is stored. An IOException from register skips both
                // steps, so nothing is stored and the next init tries to register again.
                MKPushHelper.sendRegistrationIdToBackend(helper, regId, extraInfo, context, null);
                MKPushHelper.storeRegistrationId(context, regId);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        RegistrationTask (MKPushHelper helper, Context context, String senderId, JsonObject extraInfo) {
            this.helper = helper;
            this.context = context;
            this.senderId = senderId;
            this.extraInfo = extraInfo;
        }
    }

    /**
     * Callback for registerDevice requests. Both methods are empty, so the result is dropped.
     */
    static class RegisterDeviceResponseCallback
        implements Callback<JSONObject> {

        final MKPushHelper helper;

        @Override
        public void onFailure (Call<JSONObject> call, Throwable t) {
        }

        @Override
        public void onResponse (Call<JSONObject> call, Response<JSONObject> response) {
        }

        RegisterDeviceResponseCallback (MKPushHelper helper) {
            this.helper = helper;
        }
    }
    
}
