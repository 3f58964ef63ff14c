package eu.zentetix.mkbaas.core;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the device registration request; success and failure are both ignored.
 */
class MKPushHelper$4
    implements Callback<JSONObject> {

    final MKPushHelper helper;

    @Override
    public void onFailure (Call<JSONObject> call, Throwable t) {
    }

    @Override
    public void onResponse (Call<JSONObject> call, Response<JSONObject> response) {
    }

    MKPushHelper$4 (MKPushHelper helper) {
        this.helper = helper;
    }
}
