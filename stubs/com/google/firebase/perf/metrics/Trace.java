/*
 * Stand-in for com.google.firebase.perf.metrics.Trace of firebase-perf (not served): times a named section
 * and counts named metrics; on stop the duration and counters go to the log.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private long startNanos = -1;
    private boolean stopped;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startNanos < 0) {
            startNanos = System.nanoTime();
        }
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        Long current = counters.get(metricName);
        // Counts any name; Firebase allows at most 32 metrics per trace.
        counters.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public synchronized void stop() {
        if (startNanos < 0 || stopped) {
            return;
        }
        stopped = true;
        long durationMs = (System.nanoTime() - startNanos) / 1_000_000L;
        Log.d("FirebasePerformance", "trace " + name + " " + durationMs + " ms " + counters);
    }
}
