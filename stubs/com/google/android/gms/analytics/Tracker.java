// Stand-in for com.google.android.gms.analytics.Tracker of the legacy Google Analytics SDK
// (play-services-analytics), which no registry serves. Hits are logged, not sent; in dry run they
// are dropped.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;

    private final Map<String, String> fields = new HashMap<>();

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        fields.put("&ate", enabled ? "1" : "0");
    }

    /** The screen name is kept and goes with every later hit, as the "&cd" field. */
    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        if (analytics.isDryRun()) {
            return;
        }
        Map<String, String> all = new HashMap<>(fields);
        all.putAll(hit);
        Log.d("GAv4", "Hit: " + all);
    }
}
