/*
 * Base class for OnBoardingActivity that injects it once a context becomes available. The
 * constructor registers a listener whose callback calls inject. inject fetches the component from
 * this instance as a GeneratedComponentManagerHolder and injects the activity at most once.
 */
package it.dalrodor.app.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.ui.activity.LanrotorActivity;

public abstract class Hilt_OnBoardingActivity extends LanrotorActivity  {
  private boolean injected = false;

  public Hilt_OnBoardingActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      // The explicit cast needs the runtime object to implement GeneratedComponentManagerHolder;
      // otherwise it throws ClassCastException.
      injected = true;
      ((OnBoardingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnBoardingActivity(UnsafeCasts.<OnBoardingActivity>unsafeCast(this));
    }
  }
}
