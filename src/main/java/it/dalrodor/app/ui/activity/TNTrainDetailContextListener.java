package it.dalrodor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the {@link Hilt_TNTrainDetailActivity} once its context is available. */
public final class TNTrainDetailContextListener implements OnContextAvailableListener {
  /** Activity for which the listener was created. */
  public final Hilt_TNTrainDetailActivity activity;

  /** Creates an {@link OnContextAvailableListener}. */
  public TNTrainDetailContextListener(Hilt_TNTrainDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Runs the activity's guarded inject, so a repeated context callback does not inject twice.
    activity.inject();
  }
}
