/*
 * Declares the one call that fills an OrdersHistoryFragment's fields. Installed in
 * FragmentComponent so Hilt_OrdersHistoryFragment.inject can cast its component to this interface.
 */
package it.dalrodor.app.ui.profile.ordersHistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrdersHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrdersHistoryFragment_GeneratedInjector {
  void injectOrdersHistoryFragment(OrdersHistoryFragment ordersHistoryFragment);
}
