/*
 * Hands the activity's context-available callback to member injection: once a context exists, it
 * calls inject() on the activity given to the constructor.
 */
package it.lanrotor.travel_title_digitalization.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableInjector implements OnContextAvailableListener {
  public final Hilt_TravelTitleDigitalizationActivity activity;

  public ContextAvailableInjector(Hilt_TravelTitleDigitalizationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
