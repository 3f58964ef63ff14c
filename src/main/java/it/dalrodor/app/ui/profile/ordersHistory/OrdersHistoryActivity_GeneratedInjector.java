/*
 * Declares the one call that fills an OrdersHistoryActivity's fields. Installed in
 * ActivityComponent so Hilt_OrdersHistoryActivity.inject can cast its component to this interface.
 */
package it.dalrodor.app.ui.profile.ordersHistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrdersHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrdersHistoryActivity_GeneratedInjector {
  void injectOrdersHistoryActivity(OrdersHistoryActivity ordersHistoryActivity);
}
