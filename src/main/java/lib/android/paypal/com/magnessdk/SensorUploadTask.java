/*
 * Runnable that uploads sensor readings for a SensorCollector. It appends the JSON of each
 * existing listener whose flag in data is true to the collector's shared sensorData array. It then
 * wraps that array with the pairing id under the key "s" and sends it to the production JSON
 * endpoint. Nothing here clears sensorData, so entries added by earlier runs are sent again.
 */
package lib.android.paypal.com.magnessdk;

import lib.android.paypal.com.magnessdk.logger.Sink;
import lib.android.paypal.com.magnessdk.network.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SensorUploadTask implements Runnable {
    public final SensorCollector collector;
    /**
     * Flags that choose which listeners to include; they are read separately from the collector's
     * settingsJson.
     */
    public final JSONObject data;

    public SensorUploadTask(SensorCollector collector, JSONObject data) {
        this.collector = collector;
        this.data = data;
    }

    @Override
    public final void run() {
        SensorCollector sensorCollector = collector;
        // A listener is included only if startSensor created it and data enables it. For example,
        // AC true with a null accelerometerListener adds nothing.
        if (sensorCollector.accelerometerListener != null && data.optBoolean(Constants.SensorKey.AC.toString(), Boolean.FALSE)) {
            sensorCollector.sensorData.put(sensorCollector.accelerometerListener.toJson());
        }

        if (sensorCollector.gyroscopeListener != null && data.optBoolean(Constants.SensorKey.GY.toString(), Boolean.FALSE)) {
            sensorCollector.sensorData.put(sensorCollector.gyroscopeListener.toJson());
        }

        if (sensorCollector.magnetometerListener != null && data.optBoolean(Constants.SensorKey.MG.toString(), Boolean.FALSE)) {
            sensorCollector.sensorData.put(sensorCollector.magnetometerListener.toJson());
        }

        try {
            // Decides the body form. When true, wrapPayload builds the body and Request is told
            // the body is compressed.
            boolean useCompression = SensorCollector.isEnabled("s");
            // combine pairing id and sensor data into one json object to send
            JSONObject sensorObject;

            if (useCompression) {
                sensorObject = BaseCollector.wrapPayload(sensorCollector.pairingId, sensorCollector.sensorData, "s");
            } else {
                String pairingId = sensorCollector.pairingId;
                JSONArray sensorData = sensorCollector.sensorData;
                sensorObject = new JSONObject();
                // The uncompressed body has the shape {"pairing_id": id, "s": [listener JSON...]}.
                sensorObject.put("pairing_id", pairingId);
                sensorObject.put("s", sensorData);
            }

            // send the payload to the production endpoint
            new Request(Constants.Endpoints.Environment.PRODUCTION_JSON_URL, sensorObject, useCompression, sensorCollector.settings, sensorCollector.handler).send();
        } catch (Exception ex) {
            // A failure to build or send is logged under SensorCollector. Entries already appended
            // stay in sensorData.
            Sink.log(SensorCollector.class, 3, ex);
        }
    }
}
