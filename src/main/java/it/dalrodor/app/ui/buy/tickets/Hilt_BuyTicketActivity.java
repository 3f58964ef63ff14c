/*
 * Base activity that injects a BuyTicketActivity once its context is available. The constructor
 * registers a listener whose callback calls inject, and the injected flag limits that to one run.
 */
package it.dalrodor.app.ui.buy.tickets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.dalrodor.app.ui.activity.LanrotorActivity;

public abstract class Hilt_BuyTicketActivity extends LanrotorActivity {
  public boolean injected = false;

  public Hilt_BuyTicketActivity() {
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
    // The casts rely on this instance being a GeneratedComponentManagerHolder through its
    // superclasses; otherwise a ClassCastException results.
    if (!injected) {
      injected = true;
      ((BuyTicketActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_BuyTicketActivity>unsafeCast(this)).generatedComponent()).injectBuyTicketActivity(UnsafeCasts.<BuyTicketActivity>unsafeCast(this));
    }
  }
}
