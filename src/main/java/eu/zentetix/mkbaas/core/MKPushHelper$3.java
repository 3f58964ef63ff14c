package eu.zentetix.mkbaas.core;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Background task that gets a new registration id from GCM and uploads it.
 */
class MKPushHelper$3 extends AsyncTask {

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
            Log.d((new StringBuilder()).append("PUSH -REG ID: ").append(regId).toString());
            // The id is stored only after the upload call is queued; if registration throws,
            // nothing is stored and the next call tries again.
            MKPushHelper.sendRegistrationIdToBackend(helper, regId, extraInfo, context, null);
            MKPushHelper.storeRegistrationId(context, regId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    MKPushHelper$3 (MKPushHelper helper, Context context, String senderId, JsonObject extraInfo) {
        this.helper = helper;
        this.context = context;
        this.senderId = senderId;
        this.extraInfo = extraInfo;
    }
}
