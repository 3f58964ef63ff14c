package eu.zentetix.mkbaas.core;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response callback for the device update from MKPushHelper$1; both results are ignored.
 */
class MKPushHelper$1$1
    implements Callback<JSONObject> {

    final MKPushHelper$1 parent;

    @Override
    public void onFailure (Call<JSONObject> call, Throwable t) {
    }

    @Override
    public void onResponse (Call<JSONObject> call, Response<JSONObject> response) {
    }

    MKPushHelper$1$1 (MKPushHelper$1 parent) {
        this.parent = parent;
    }
}
