/*
 * Injects InformativeActivity through Hilt. The constructor registers a listener that fires once
 * the activity has a Context, and inject then casts the activity's component to its entry point
 * and passes the activity to it.
 */
package it.dalrodor.app.ui.profile.informative;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.ui.activity.LanrotorActivity;

public abstract class Hilt_InformativeActivity extends LanrotorActivity {
  public boolean injected = false;

  public Hilt_InformativeActivity() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Later listener callbacks or direct calls return here, so members are injected only once per
    // instance.
    if (injected) {
      return;
    }
    injected = true;
    InformativeActivity_GeneratedInjector injector = ((InformativeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
    InformativeActivity uncheckedActivity = UnsafeCasts.<InformativeActivity>unsafeCast(this);
    injector.injectInformativeActivity(uncheckedActivity);
  }
}
