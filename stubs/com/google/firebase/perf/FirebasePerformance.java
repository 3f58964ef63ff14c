/*
 * Stand-in for com.google.firebase.perf.FirebasePerformance of firebase-perf, which no registry serves.
 * Only the members the app calls: named traces and HTTP metrics are timed on the device and written to
 * the log when they stop; nothing is sent anywhere.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;
import com.google.firebase.perf.metrics.Trace;

import java.net.URL;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        // Works without an initialized FirebaseApp, unlike the SDK's getInstance.
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    public HttpMetric newHttpMetric(URL url, String httpMethod) {
        return new HttpMetric(url.toString(), httpMethod);
    }
}
