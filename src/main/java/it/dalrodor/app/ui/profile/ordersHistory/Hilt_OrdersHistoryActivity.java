/*
 * Injects an OrdersHistoryActivity's dependencies once, as soon as the activity has a context. The
 * constructor registers a context-available listener that calls inject, and inject casts the
 * activity's component to OrdersHistoryActivity_GeneratedInjector to fill the fields.
 */
package it.dalrodor.app.ui.profile.ordersHistory;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.ui.activity.LanrotorActivity;

public abstract class Hilt_OrdersHistoryActivity extends LanrotorActivity {
  public boolean injected = false;

  public Hilt_OrdersHistoryActivity() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag turns every later call into a no-op, so fields are set at most once per activity
    // instance.
    if (injected) {
      return;
    }
    // Both casts assume this object is an OrdersHistoryActivity whose holder returns a component
    // implementing the injector interface; otherwise a ClassCastException is thrown here.
    injected = true;
    ((OrdersHistoryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOrdersHistoryActivity(UnsafeCasts.<OrdersHistoryActivity>unsafeCast(this));
  }
}
