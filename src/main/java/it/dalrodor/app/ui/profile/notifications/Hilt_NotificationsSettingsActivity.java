/*
 * Injects NotificationsSettingsActivity through Hilt. The constructor registers a listener that
 * fires once the activity has a Context, and inject then casts the activity's component to the
 * entry point and passes the activity to it.
 */
package it.dalrodor.app.ui.profile.notifications;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.ui.activity.LanrotorActivity;

public abstract class Hilt_NotificationsSettingsActivity extends LanrotorActivity {
  public boolean injected = false;

  public Hilt_NotificationsSettingsActivity() {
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
    // Later callbacks or direct calls return here, so members are injected only once per instance
    // of the activity.
    if (injected) {
      return;
    }
    injected = true;
    NotificationsSettingsActivity_GeneratedInjector injector = ((NotificationsSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
    NotificationsSettingsActivity uncheckedActivity = UnsafeCasts.<NotificationsSettingsActivity>unsafeCast(this);
    injector.injectNotificationsSettingsActivity(uncheckedActivity);
  }
}
