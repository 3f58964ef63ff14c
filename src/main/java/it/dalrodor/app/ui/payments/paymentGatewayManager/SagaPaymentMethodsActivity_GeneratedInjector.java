/*
 * Entry point installed in the activity component; Hilt_SagaPaymentMethodsActivity casts its
 * component to this type and calls injectSagaPaymentMethodsActivity to fill the activity's
 * injected fields.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SagaPaymentMethodsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SagaPaymentMethodsActivity_GeneratedInjector {
  void injectSagaPaymentMethodsActivity(SagaPaymentMethodsActivity sagaPaymentMethodsActivity);
}
