/*
 * Fragment-component entry point that Hilt_BuyTicketFragment.inject casts to and calls, passing
 * itself as a BuyTicketFragment, to set its injected fields.
 */
package it.dalrodor.app.ui.buy.tickets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BuyTicketFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BuyTicketFragment_GeneratedInjector {
  void injectBuyTicketFragment(BuyTicketFragment buyTicketFragment);
}
