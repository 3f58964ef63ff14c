/*
 * Declares the one call that fills an OrdersHistoryOrderDetail's fields. Installed in
 * FragmentComponent so Hilt_OrdersHistoryOrderDetail.inject can cast its component to this
 * interface.
 */
package it.dalrodor.app.ui.profile.ordersHistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrdersHistoryOrderDetail.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrdersHistoryOrderDetail_GeneratedInjector {
  void injectOrdersHistoryOrderDetail(OrdersHistoryOrderDetail ordersHistoryOrderDetail);
}
