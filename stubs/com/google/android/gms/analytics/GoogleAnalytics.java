// Stand-in for com.google.android.gms.analytics.GoogleAnalytics of the legacy Google Analytics
// SDK (play-services-analytics), which no registry serves. Analytics is a service: this plain
// stand-in keeps the dry-run switch and builds trackers that send nowhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    boolean isDryRun() {
        return dryRun;
    }

    /** A tracker configured by the XML resource {@code configResId}; the resource is not read. */
    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }
}
