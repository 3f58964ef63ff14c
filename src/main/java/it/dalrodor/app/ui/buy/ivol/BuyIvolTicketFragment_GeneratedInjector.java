/*
 * Declares the entry point, installed in Hilt's fragment component, that lets the component inject
 * the members of a BuyIvolTicketFragment instance.
 */
package it.dalrodor.app.ui.buy.ivol;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BuyIvolTicketFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BuyIvolTicketFragment_GeneratedInjector {
  void injectBuyIvolTicketFragment(BuyIvolTicketFragment buyIvolTicketFragment);
}
