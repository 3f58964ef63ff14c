/*
 * Declares the entry point that Hilt's FragmentComponent implements, through which a
 * TapAndGoTicketDetailsFragment instance gets its single ticket-service field injected.
 */
package it.dalrodor.app.ui.tickets.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TapAndGoTicketDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TapAndGoTicketDetailsFragment_GeneratedInjector {
  void injectTapAndGoTicketDetailsFragment(TapAndGoTicketDetailsFragment tapAndGoTicketDetailsFragment);
}
