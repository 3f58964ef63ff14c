/*
 * Entry point installed in the activity component; Hilt_GestpayActivity casts its component to
 * this type and calls injectGestpayActivity to fill GestpayActivity's injected fields.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GestpayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GestpayActivity_GeneratedInjector {
  void injectGestpayActivity(GestpayActivity gestpayActivity);
}
