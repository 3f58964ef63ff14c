/*
 * Starts one of three device sensor listeners on request. A listener starts only when the device
 * capabilities support its sensor code and the matching flag in settingsJson is true. The
 * listeners, sensorData, pairingId, settings and handler are public state that SensorUploadTask
 * later reads to build and send the "s" payload. capabilities, handler and settingsJson must be
 * assigned before startSensor is called; otherwise the call fails inside its try and is only
 * logged.
 */
package lib.android.paypal.com.magnessdk;

import android.content.Context;
import android.os.Handler;

import lib.android.paypal.com.magnessdk.logger.Sink;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SensorCollector extends BaseCollector {
    public static SensorCollector instance;
    public MagnesSettings settings;
    public SensorListener accelerometerListener;
    public SensorListener gyroscopeListener;
    public SensorListener magnetometerListener;
    public Capabilities capabilities;
    public Handler handler;
    public String pairingId = "";

    /**
     * Receives listener JSON appended by SensorUploadTask; it is not created here, so it must be
     * set before an upload runs.
     */
    public JSONArray sensorData;
    /**
     * Per-sensor on/off flags; a missing key counts as off because optBoolean defaults to false.
     */
    public JSONObject settingsJson;

    /**
     * A listener field is assigned once support is confirmed, before the flag check, so an
     * unflagged sensor can end up with a listener that exists but was never started. Sensor codes
     * other than the three cases fall through and nothing happens.
     */
    public final void startSensor(int sensorType, MagnesSettings magnesSettings) {
        try {
            Context context = magnesSettings.getContext();
            // 96: accelerometer, 97: gyroscope, 102: magnetometer
            switch (sensorType) {
                case 96: {
                    if (!this.capabilities.isSupported(sensorType)) {
                        return;
                    }
                    this.accelerometerListener = new SensorListener(context, this.handler, 1);
                    if (!this.settingsJson.optBoolean(Constants.SensorKey.AC.toString(), false)) {
                        return;
                    }
                    this.accelerometerListener.start();
                    return;
                }
                case 97: {
                    if (!this.capabilities.isSupported(sensorType)) {
                        return;
                    }
                    this.gyroscopeListener = new SensorListener(context, this.handler, 4);
                    if (!this.settingsJson.optBoolean(Constants.SensorKey.GY.toString(), false)) {
                        return;
                    }
                    this.gyroscopeListener.start();
                    return;
                }
                case 102: {
                    if (!this.capabilities.isSupported(sensorType)) {
                        return;
                    }
                    this.magnetometerListener = new SensorListener(context, this.handler, 2);
                    if (!this.settingsJson.optBoolean(Constants.SensorKey.MG.toString(), false)) {
                        return;
                    }
                    this.magnetometerListener.start();
                    return;
                }
            }
        } catch (Exception ex) {
            // Any failure, including a null field or settings, is logged and swallowed, so the
            // caller never sees an exception.
            Sink.log(SensorCollector.class, 3, ex);
        }
    }
}
