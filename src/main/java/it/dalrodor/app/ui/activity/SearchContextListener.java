package it.dalrodor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the {@link Hilt_SearchActivity} once its context is available. */
public final class SearchContextListener implements OnContextAvailableListener {
  /** Activity for which the listener was created. */
  public final Hilt_SearchActivity activity;

  /** Creates an {@link OnContextAvailableListener}. */
  public SearchContextListener(Hilt_SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Runs the activity's guarded inject, so a repeated context callback does not inject twice.
    activity.inject();
  }
}
