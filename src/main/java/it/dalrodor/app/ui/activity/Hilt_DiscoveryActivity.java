/*
 * Base for DiscoveryActivity under ForegroundControlActivity. Once the activity's context is
 * available it runs inject, which gets the component through GeneratedComponentManagerHolder and
 * injects the activity as a DiscoveryActivity.
 */
package it.dalrodor.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DiscoveryActivity extends ForegroundControlActivity {
  public boolean injected = false;

  public Hilt_DiscoveryActivity() {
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

  /**
   * Overrides the superclass inject, so every call to inject on this instance lands here; the cast
   * throws ClassCastException unless the instance implements GeneratedComponentManagerHolder.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((DiscoveryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_DiscoveryActivity>unsafeCast(this)).generatedComponent()).injectDiscoveryActivity(UnsafeCasts.<DiscoveryActivity>unsafeCast(this));
    }
  }
}
