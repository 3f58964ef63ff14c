/*
 * Collects typing behaviour for text fields. TypingWatcher fills the shared events list (keystroke
 * gaps as numeric strings, plus marker keys) and sets flags in the shared TypingCounters.
 * flushTyping sends the events and flags for one field as a "ts" payload, stops watching that
 * field, and resets all typing state. The lastEventTime, backspacePending, ignoreNextChange and
 * autofilling fields carry state between watcher callbacks.
 */
package lib.android.paypal.com.magnessdk;

import android.os.Handler;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;

import lib.android.paypal.com.magnessdk.logger.Sink;
import lib.android.paypal.com.magnessdk.network.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypingCollector extends BaseCollector {
    public static TypingCollector instance;
    public final TypingCounters counters;
    public final HashMap<String, EditText> watchedFields;
    /**
     * Holds only strings; TypingPayload casts each element to String.
     */
    public final ArrayList events;
    public long lastEventTime = 0L;
    public boolean backspacePending = false;
    public boolean ignoreNextChange = false;
    public boolean autofilling = false;
    public MagnesSettings settings;
    public Callback callback;
    public Handler handler;


    public TypingCollector() {
        this.events = new ArrayList();
        TypingCounters sharedCounters;
        // The counters object is created lazily under the class lock, so every collector shares
        // one set of flags.
        synchronized (TypingCounters.class) {
            if (TypingCounters.instance == null) {
                TypingCounters.instance = new TypingCounters();
            }
            sharedCounters = TypingCounters.instance;
        }
        this.counters = sharedCounters;
        this.watchedFields = new HashMap<>();
    }

    public static synchronized TypingCollector getInstance() {
        if (instance == null) {
            instance = new TypingCollector();
        }

        return instance;
    }

    /**
     * When forceFlush is true, the method only sets autofilling, which makes the watcher's next
     * multi-character insert count as an autocomplete; nothing is sent or reset. Otherwise it
     * sends if there are events or any flag is set. For example, with no events but backspace
     * true, type is 1 and the flags are still sent.
     */
    public final void flushTyping(String fieldKey, String pairingId, boolean forceFlush) {
        int type;
        if (!forceFlush) {
            this.autofilling = false;
            TypingCounters counters = this.counters;

            if (counters.type || counters.complete || counters.cut || counters.backspace) {
                type = 1;
            } else {
                type = 0;
            }

            if (!this.events.isEmpty() || type != 0) {
                JSONObject payload = new JSONObject();
                try {
                    payload.put(Constants.TypingKey.REGULAR_TYPING_EVENT.toString(), counters.type);
                    payload.put(Constants.TypingKey.AUTO_COMPLETE_EVENT.toString(), counters.complete);
                    payload.put(Constants.TypingKey.CUT_EVENT.toString(), counters.cut);
                    payload.put(Constants.TypingKey.BACKSPACE_EVENT.toString(), counters.backspace);
                } catch (Exception e) {
                    // A failed put is logged, and the payload is still sent with whatever keys
                    // were added.
                    Sink.log(TypingCollector.class, 3, e);
                }

                TypingPayload typingPayload = new TypingPayload(fieldKey, this.events, payload, pairingId);

                try {
                    JSONArray timing = typingPayload.buildPayload();
                    boolean useCompression = isEnabled("ts");
                    String pid = typingPayload.pairingId;
                    JSONObject requestPayload;

                    if (useCompression) {
                        requestPayload = wrapPayload(pid, timing, "ts");
                    } else {
                        requestPayload = new JSONObject();
                        requestPayload.put("pairing_id", pid);
                        requestPayload.put("ts", timing);
                    }

                    new Request(Constants.Endpoints.Environment.PRODUCTION_JSON_URL, requestPayload, useCompression, this.settings, this.handler).send();

                } catch (Exception e) {
                    Sink.log(TypingCollector.class, 3, e);
                }
            }

            // After removal, isWatching returns false for this key, so that field's TypingWatcher
            // stops recording.
            if (this.watchedFields.get(fieldKey) != null) {
                this.watchedFields.remove(fieldKey);
            }

            counters.type = false;
            counters.complete = false;
            counters.cut = false;
            counters.backspace = false;
            this.events.clear();
            // Reset whether or not the send succeeded; a zero lastEventTime makes the next
            // keystroke set a new baseline instead of producing a gap.
            this.lastEventTime = 0L;
        } else {
            this.autofilling = true;
        }
    }

    public final boolean isWatching(String key) {
        // A key mapped to null counts as not watched.
        return this.watchedFields.get(key) != null;
    }

    public static final class TypingCounters {
        public static TypingCounters instance;
        public boolean type = false;
        public boolean cut = false;
        public boolean complete = false;
        public boolean backspace = false;
    }

    public final class TypingPayload {
        public final String viewId;
        public final String[] flightTimes;
        public final JSONObject telemetry;
        public final String pairingId;

        public TypingPayload(String viewId, ArrayList events, JSONObject telemetry, String pairingId) {
            // Copies the events at construction, so clearing the collector's list afterward does
            // not change this payload.
            String[] flightTimeArray = new String[events.size()];

            for (int i = 0; i < events.size(); ++i) {
                flightTimeArray[i] = (String) events.get(i);
            }

            this.viewId = viewId;
            this.flightTimes = flightTimeArray;
            this.telemetry = telemetry;
            this.pairingId = pairingId;
        }

        /**
         * Produces a one-element array holding the flight times, the flag object and the view id.
         */
        public final JSONArray buildPayload() throws JSONException {
            JSONObject dataObject = new JSONObject();
            dataObject.put(Constants.TypingKey.FLIGHT_TIME.toString(), new JSONArray(this.flightTimes));
            dataObject.put(Constants.TypingKey.TELEMETRY_EVENTS.toString(), this.telemetry);
            dataObject.put(Constants.TypingKey.VIEW_ID.toString(), this.viewId);
            final JSONArray dataArray = new JSONArray();
            dataArray.put(dataObject);
            return dataArray;
        }
    }
}
