/*
 * Base for RegistrationFullActivity under ForegroundControlActivity. A listener registered in the
 * constructor calls inject once the context is available, and inject uses the
 * RegistrationFullActivity entry point of the component.
 */
package it.dalrodor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegistrationFullActivity extends ForegroundControlActivity {
  public boolean injected = false;

  public Hilt_RegistrationFullActivity() {
    super();
    _initHiltInternal();
  }

  @SuppressWarnings("deprecation")
  public final void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RegistrationFullActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_RegistrationFullActivity>unsafeCast(this)).generatedComponent()).injectRegistrationFullActivity(UnsafeCasts.<RegistrationFullActivity>unsafeCast(this));
    }
  }
}
