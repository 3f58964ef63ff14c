/*
 * Buffers touch data and uploads it in batches. toJson turns a TouchSample into string-valued
 * JSON. recordTouch closes the current group of touches into touchBatches until
 * MAXIMUM_TOUCH_COUNT batches are queued; after that, it stops accepting touches and triggers
 * sendTouches. sendTouches copies the queue, swaps in an empty queue, and posts the copy under
 * "td" with the pairing id. The sending and accepting flags coordinate these steps, and
 * currentTouchObject and currentTouches hold the batch being built.
 */
package lib.android.paypal.com.magnessdk;

import android.os.Handler;
import android.view.MotionEvent;

import java.util.Timer;

import lib.android.paypal.com.magnessdk.logger.Sink;
import lib.android.paypal.com.magnessdk.network.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TouchCollector extends BaseCollector {
    public static TouchCollector instance;
    public Callback callback;
    public MagnesSettings settings;
    public final Timer timer;
    public JSONObject currentTouchObject;
    public JSONArray currentTouches;
    public JSONArray touchBatches;
    /**
     * Set when a send starts. recordTouch checks it so that reaching the cap triggers at most one
     * send from there.
     */
    public boolean sending;
    public int count;
    public boolean flushed;
    /**
     * Cleared once the batch cap is reached.
     */
    public boolean accepting;
    public int eventCount;
    public String pairingId;
    public Handler handler;

    public TouchCollector() {
        currentTouchObject = new JSONObject();
        currentTouches = new JSONArray();
        touchBatches = new JSONArray();
        sending = false;
        count = 0;
        flushed = false;
        accepting = true;
        eventCount = 0;
        pairingId = "";
        timer = new Timer();
    }

    /**
     * A zero pressure or size is left out rather than sent as 0. Rounding works as
     * Math.round(multiplier*value)/multiplier; for example, if the multiplier is 100.0, a pressure
     * of 0.456 becomes 46/100.0 = 0.46. Raw coordinates round to whole pixels, so 120.6 becomes
     * "121". TOUCH_COUNT is added only for multi-touch. The method returns null if JSON building
     * throws.
     */
    public static JSONObject toJson(TouchSample sample) {
        try {
            int pointerCount = sample.pointerCount;
            float size = sample.size;
            float pressure = sample.pressure;
            JSONObject touchObject = new JSONObject();
            if (pressure != 0.0F) {
                String key = Constants.TouchKey.FORCE.toString();
                Constants.TouchKey precision = Constants.TouchKey.MAXIMUM_PRECISION;
                touchObject.put(key, String.valueOf(Math.round(precision.getMultiplier() * pressure) / precision.getMultiplier()));
            }
            if (size != 0.0F) {
                String key = Constants.TouchKey.RADIUS.toString();
                Constants.TouchKey precision = Constants.TouchKey.MAXIMUM_PRECISION;
                touchObject.put(key, String.valueOf(Math.round(precision.getMultiplier() * size) / precision.getMultiplier()));
            }
            touchObject.put(Constants.TouchKey.TOUCH_LOCATION_X.toString(), String.valueOf(Math.round(sample.rawX)));
            touchObject.put(Constants.TouchKey.TOUCH_LOCATION_Y.toString(), String.valueOf(Math.round(sample.rawY)));
            if (pointerCount > 1) {
                touchObject.put(Constants.TouchKey.TOUCH_COUNT.toString(), String.valueOf(pointerCount));
            }
            return touchObject;
        } catch (JSONException ex) {
            Sink.log(TouchCollector.class, 3, ex);
            return null;
        }
    }

    public final void sendTouches() {
        // Set before the empty check, so even a call with nothing queued marks the collector as
        // sending.
        sending = true;

        if (touchBatches == null || touchBatches.length() == 0) {
            return;
        }

        try {
            if (touchBatches.length() > 0) {
                JSONArray pendingBatches = touchBatches;
                // The batch objects are copied into a new array, and touchBatches is then
                // replaced. Batches recorded while the request is built go into the fresh queue
                // instead of the payload being sent.
                JSONArray snapshot = new JSONArray();
                int i = 0;

                for (int len = pendingBatches.length(); i < len; i++) {
                    snapshot.put(pendingBatches.getJSONObject(i));
                }

                touchBatches = new JSONArray();

                // Uses the callback-aware isEnabled overload with the "td" key.
                boolean useCompression = isEnabled(callback, "td");
                JSONObject payload;
                String pid = pairingId;

                if (useCompression) {
                    payload = wrapPayload(pid, snapshot, "td");
                } else {
                    payload = new JSONObject();
                    payload.put("pairing_id", pid);
                    payload.put("td", snapshot);
                }

                new Request(Constants.Endpoints.Environment.PRODUCTION_JSON_URL, payload, useCompression, settings, handler).send();
            }
        } catch (Exception ex) {
            Sink.log(TouchCollector.class, 3, ex);
        }
    }

    /**
     * Below the cap, any queued touches are copied into currentTouchObject under TOUCH_EVENT, and
     * that object is appended as one batch. Both buffers are reset either way, so an empty group
     * is simply discarded. At the cap, the current touches are neither queued nor cleared.
     */
    public final void recordTouch() throws JSONException {
        if (touchBatches.length() < Constants.TouchKey.MAXIMUM_TOUCH_COUNT.getValue()) {
            if (currentTouches != null && currentTouches.length() > 0) {
                JSONObject batch = currentTouchObject;
                String key = Constants.TouchKey.TOUCH_EVENT.toString();
                JSONArray touches = currentTouches;
                JSONArray touchArray = new JSONArray();

                for (int i = 0, len = touches.length(); i < len; i++) {
                    touchArray.put(touches.getJSONObject(i));
                }

                batch.put(key, touchArray);
                touchBatches.put(batch);
            }

            currentTouches = new JSONArray();
            currentTouchObject = new JSONObject();
        } else {
            accepting = false;
            if (!sending) {
                sendTouches();
            }
        }
    }

    /**
     * Copies the MotionEvent values at construction; the no-index getters report the event's first
     * pointer. endTime stays mutable so the end of a touch can be set later.
     */
    public final class TouchSample {
        public final float pressure;
        public final float size;
        public final float rawX;
        public final float rawY;
        public final int pointerCount;
        public final long startTime;
        public long endTime;

        public TouchSample(MotionEvent event, long startTime, long endTime) {
            this.pressure = event.getPressure();
            this.size = event.getSize();
            this.rawX = event.getRawX();
            this.rawY = event.getRawY();
            this.pointerCount = event.getPointerCount();
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }
}
