/*
 * Fills the one injected field of a TapAndGoTicketDetailsFragment. injectMembers takes a value
 * from the ticket-service provider and writes it through a public static setter that other
 * injectors can also call.
 */
package it.dalrodor.app.ui.tickets.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.ticket_service_repository.services.ITicketService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TapAndGoTicketDetailsFragment_MembersInjector implements MembersInjector<TapAndGoTicketDetailsFragment> {
  public final Provider<ITicketService> ticketServiceProvider;

  public TapAndGoTicketDetailsFragment_MembersInjector(
      Provider<ITicketService> ticketServiceProvider) {
    this.ticketServiceProvider = ticketServiceProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<TapAndGoTicketDetailsFragment> create(
      Provider<ITicketService> ticketServiceProvider) {
    return new TapAndGoTicketDetailsFragment_MembersInjector(ticketServiceProvider);
  }

  @Override // dagger.MembersInjector
  public void injectMembers(TapAndGoTicketDetailsFragment instance) {
    // The provider is queried again on each call. Whether the same ITicketService comes back
    // depends on its binding's scope.
    injectTicketService(instance, ticketServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.tickets.fragments.TapAndGoTicketDetailsFragment.ticketService")
  public static void injectTicketService(TapAndGoTicketDetailsFragment instance,
      ITicketService ticketService) {
    // Stores the value directly, with no null check.
    instance.ticketService = ticketService;
  }
}
