/*
 * Holds one activity reference and forwards the context-available callback to it; the Context
 * argument itself is not used.
 */
package it.dalrodor.app.ui.tickets.fragments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Runs the activity's Hilt injection once its context becomes available. */
public final class ActivityContextListener implements OnContextAvailableListener {
  public final Hilt_TravelTitleDetailsActivity activity;

  public ActivityContextListener(Hilt_TravelTitleDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Runs on every notification; any once-only rule must be kept by inject() itself.
    activity.inject();
  }
}
