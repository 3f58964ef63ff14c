/*
 * Base for ProfileActivity; the listener added in the constructor calls inject once a context
 * exists, and inject casts the component it obtains to the ProfileActivity entry point.
 */
package it.dalrodor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Relies on LanrotorActivity providing the component holder and an overridable inject.
 */
public abstract class Hilt_ProfileActivity extends LanrotorActivity {
  public boolean injected = false;

  public Hilt_ProfileActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The injected flag limits injection to a single run; it is set before the call, so a call
    // that throws is not retried.
    if (!injected) {
      injected = true;
      ((ProfileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ProfileActivity>unsafeCast(this)).generatedComponent()).injectProfileActivity(UnsafeCasts.<ProfileActivity>unsafeCast(this));
    }
  }
}
