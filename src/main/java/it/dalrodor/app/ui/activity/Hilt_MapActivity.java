/*
 * Base for MapActivity under ForegroundControlActivity that runs inject when the activity's
 * context becomes available, reading the component through GeneratedComponentManagerHolder and
 * injecting the activity as a MapActivity.
 */
package it.dalrodor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MapActivity extends ForegroundControlActivity {
  public boolean injected = false;

  public Hilt_MapActivity() {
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
    // The flag turns later calls into no-ops, even if inject is called again while injection is in
    // progress.
    if (!injected) {
      injected = true;
      ((MapActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MapActivity>unsafeCast(this)).generatedComponent()).injectMapActivity(UnsafeCasts.<MapActivity>unsafeCast(this));
    }
  }
}
