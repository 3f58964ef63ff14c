package eu.zentetix.mkbaas.core;

import android.content.Context;

import com.google.gson.JsonObject;

import eu.zentetix.mkbaas.core.listener.MKQueryCallback;

import java.util.ArrayList;

/**
 * Query callback that uploads the current registration id, reusing the first found device's id
 * when there is one.
 */
class MKPushHelper$2
    implements MKQueryCallback {

    final MKPushHelper helper;
    final Context context;
    final JsonObject extraInfo;

    @Override
    public final void onCompleted (ArrayList<MKCollection> result, MKError error, MKQuery in) {
        ArrayList devices = (ArrayList) result;
        // On a query error nothing is sent, so the backend keeps its old data.
        if (error == null) {
            String deviceId = null;
            if (devices.size() > 0)
                deviceId = ((MKCollection) devices.get(0)).getCollectionId();
            MKPushHelper.sendRegistrationIdToBackend(helper, MKPushHelper.getRegistrationId(context), extraInfo,
                    context, deviceId);
        }
    }

    MKPushHelper$2 (MKPushHelper helper, Context context, JsonObject extraInfo) {
        this.helper = helper;
        this.context = context;
        this.extraInfo = extraInfo;
    }
}
