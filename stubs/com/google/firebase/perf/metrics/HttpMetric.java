/*
 * Stand-in for com.google.firebase.perf.metrics.HttpMetric of firebase-perf (not served): times one HTTP
 * call and keeps its response code, sizes, content type and attributes; on stop they go to the log.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpMetric {

    private final String url;
    private final String httpMethod;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startNanos = -1;
    private int responseCode;
    private long requestPayloadSize = -1;
    private long responsePayloadSize = -1;
    private String responseContentType;
    private boolean stopped;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public synchronized void start() {
        if (startNanos < 0) {
            startNanos = System.nanoTime();
        }
    }

    public synchronized void setHttpResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public synchronized void setRequestPayloadSize(long bytes) {
        this.requestPayloadSize = bytes;
    }

    public synchronized void setResponsePayloadSize(long bytes) {
        this.responsePayloadSize = bytes;
    }

    public synchronized void setResponseContentType(String contentType) {
        this.responseContentType = contentType;
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public synchronized void stop() {
        if (startNanos < 0 || stopped) {
            return;
        }
        stopped = true;
        long durationMs = (System.nanoTime() - startNanos) / 1_000_000L;
        // The stub only writes the metric to the log; the firebase-perf HttpMetric sends it to
        // Firebase Performance Monitoring when stopped.
        Log.d("FirebasePerformance", httpMethod + " " + url + " -> " + responseCode + " in " + durationMs
                + " ms, request " + requestPayloadSize + " B, response " + responsePayloadSize + " B ("
                + responseContentType + ") " + attributes);
    }
}
