package eu.zentetix.mkbaas.core;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import eu.zentetix.mkbaas.core.listener.MKQueryCallback;

import java.util.ArrayList;

/**
 * Query callback that re-sends the registration under the first matching device's id, with the
 * user cleared to JSON null.
 */
final class MKPushHelper$1
    implements MKQueryCallback {

    String registrationId;

    @Override
    public final void onCompleted (ArrayList<MKCollection> result, MKError error, MKQuery in) {
        ArrayList devices = (ArrayList) result;
        // With no result or no matching device, nothing is sent.
        if (error == null && devices.size() > 0) {
            String deviceId = ((MKCollection) devices.get(0)).getCollectionId();
            JsonObject device = new JsonObject();
            JsonObject info = new JsonObject();
            if (deviceId != null && deviceId.length() > 0) {
                device.addProperty("id", deviceId);
                device.addProperty("os", "android");
                info.addProperty("gcmRegistrationId", registrationId);
                device.add("info", info);
                device.add("user", JsonNull.INSTANCE);
                (MKAppInstance.getInstance()).apiService.registerDevice(MKNetworkUtils.toRequestBody(device.toString())).enqueue(new MKPushHelper$1$1
                        (this));
            }
        }
    }
}
