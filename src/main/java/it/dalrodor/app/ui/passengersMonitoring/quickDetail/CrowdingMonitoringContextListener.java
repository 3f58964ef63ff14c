/*
 * Bridges the activity's context-available callback to Hilt_CrowdingMonitoringActivity.inject(),
 * so the activity's fields are filled once its context exists.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * @see Hilt_CrowdingMonitoringActivity
 */
public final class CrowdingMonitoringContextListener implements OnContextAvailableListener {
  public final Hilt_CrowdingMonitoringActivity activity;

  public CrowdingMonitoringContextListener(Hilt_CrowdingMonitoringActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The context argument is not needed here; only the held activity is used.
    activity.inject();
  }
}
