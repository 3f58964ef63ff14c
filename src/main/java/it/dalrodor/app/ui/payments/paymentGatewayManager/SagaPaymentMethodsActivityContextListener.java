/*
 * Forwards Hilt_SagaPaymentMethodsActivity's context-available callback to its inject(), which
 * fills the activity's fields from the activity component only once.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * @see Hilt_SagaPaymentMethodsActivity
 */
public final class SagaPaymentMethodsActivityContextListener implements OnContextAvailableListener {
  public final Hilt_SagaPaymentMethodsActivity activity;

  public SagaPaymentMethodsActivityContextListener(Hilt_SagaPaymentMethodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
