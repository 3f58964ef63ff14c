/*
 * Dagger factory that builds TicketsListViewModel from an application, a ticket service and an SSO
 * service. get resolves the three providers in constructor order and delegates to newInstance,
 * which calls the constructor directly. create is the static entry that wires the providers into a
 * new factory.
 */
package it.dalrodor.app.ui.tickets;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.sso.service.ISSOService;
import it.lanrotor.ticket_service_repository.services.ITicketService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketsListViewModel_Factory implements Factory<TicketsListViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<ITicketService> ticketServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public TicketsListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ITicketService> ticketServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.ticketServiceProvider = ticketServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  @Override
  public TicketsListViewModel get() {
    // Each call resolves all three providers again and returns a new view model, so nothing is
    // cached here.
    return newInstance(applicationProvider.get(), ticketServiceProvider.get(), ssoServiceProvider.get());
  }

  public static TicketsListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ITicketService> ticketServiceProvider, Provider<ISSOService> ssoServiceProvider) {
    return new TicketsListViewModel_Factory(applicationProvider, ticketServiceProvider, ssoServiceProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, with no providers
   * involved.
   */
  public static TicketsListViewModel newInstance(Application application,
      ITicketService ticketService, ISSOService ssoService) {
    return new TicketsListViewModel(application, ticketService, ssoService);
  }
}
