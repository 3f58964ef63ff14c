/*
 * Click listener that writes an info log entry on each click, then only touches the dialog
 * reference it was built with; the clicked view is not used.
 */
package it.dalrodor.app.app;

import android.util.Log;
import android.view.View;

public final class LoggingClickListener implements View.OnClickListener {
    public final TNActivity.NotificationDialog activityHandler;
    @Override
    public final void onClick(View v) {
        Log.i("mia", "QUI!!!!");
        // Only checks that the dialog reference is not null.
        this.activityHandler.getClass();
    }

    public LoggingClickListener(TNActivity.NotificationDialog activityHandler) {
        this.activityHandler = activityHandler;
    }
}
