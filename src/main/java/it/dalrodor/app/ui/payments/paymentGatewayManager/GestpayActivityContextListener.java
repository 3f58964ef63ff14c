/*
 * Forwards Hilt_GestpayActivity's context-available callback to its inject(), which fills the
 * activity's fields from its component only on the first call.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * @see Hilt_GestpayActivity
 */
public final class GestpayActivityContextListener implements OnContextAvailableListener {
  public final Hilt_GestpayActivity activity;

  public GestpayActivityContextListener(Hilt_GestpayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
