package it.dalrodor.app.ui.tickets.fragments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the {@link Hilt_TravelTitleDetailsActivity} once its context is available. */
public final class TravelTitleDetailsContextListener implements OnContextAvailableListener {
  /** Activity for which the listener was created. */
  public final Hilt_TravelTitleDetailsActivity activity;

  /** Creates an {@link OnContextAvailableListener}. */
  public TravelTitleDetailsContextListener(Hilt_TravelTitleDetailsActivity activity) {
    this.activity = activity;
  }

  /**
   * The given context is not used; injection goes through the activity's own component.
   */
  @Override
  public final void onContextAvailable(Context context) {
    // Runs the activity's guarded inject, so a repeated context callback does not inject twice.
    activity.inject();
  }
}
