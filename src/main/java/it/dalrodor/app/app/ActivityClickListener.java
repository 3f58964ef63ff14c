package it.dalrodor.app.app;

import android.view.View;

/**
 * Click handler with no effect other than throwing if the dialog reference is null.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final TNActivity.NotificationDialog activityHandler;
    @Override
    public final void onClick(View v) {
        // Only checks that the dialog reference is not null.
        this.activityHandler.getClass();
    }

    public ActivityClickListener(TNActivity.NotificationDialog activityHandler) {
        this.activityHandler = activityHandler;
    }
}
