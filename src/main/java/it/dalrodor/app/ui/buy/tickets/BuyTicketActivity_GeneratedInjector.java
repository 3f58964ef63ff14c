/*
 * Entry point in the activity component. Hilt_BuyTicketActivity.inject casts the component to this
 * type to inject a BuyTicketActivity.
 */
package it.dalrodor.app.ui.buy.tickets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BuyTicketActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BuyTicketActivity_GeneratedInjector {
  void injectBuyTicketActivity(BuyTicketActivity buyTicketActivity);
}
