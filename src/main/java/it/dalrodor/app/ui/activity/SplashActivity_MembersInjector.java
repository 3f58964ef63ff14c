/*
 * Sets SplashActivity's two injected members. create() stores the providers, and injectMembers()
 * reads each provider once per call. It assigns the ticket service first and the gartetro data
 * store second, using static helpers that can also be called on their own.
 */
package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.gartetro.service.IGartetroSyncMadeDataStore;
import it.lanrotor.ticket_service_repository.services.ITicketService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Supplies an ITicketService, which ends up in the SplashActivity field named ticketRepository.
   */
  public final Provider<ITicketService> ticketServiceProvider;

  public final Provider<IGartetroSyncMadeDataStore> gartetroSyncMadeDataStoreProvider;

  public SplashActivity_MembersInjector(Provider<ITicketService> ticketServiceProvider,
      Provider<IGartetroSyncMadeDataStore> gartetroSyncMadeDataStoreProvider) {
    this.ticketServiceProvider = ticketServiceProvider;
    this.gartetroSyncMadeDataStoreProvider = gartetroSyncMadeDataStoreProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ITicketService> ticketServiceProvider,
      Provider<IGartetroSyncMadeDataStore> gartetroSyncMadeDataStoreProvider) {
    return new SplashActivity_MembersInjector(ticketServiceProvider, gartetroSyncMadeDataStoreProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // No sso service is set here, unlike the Profile and Registration injectors; only these two
    // fields are written.
    injectTicketRepository(instance, ticketServiceProvider.get());
    injectGartetroDataStore(instance, gartetroSyncMadeDataStoreProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.SplashActivity.ticketRepository")
  public static void injectTicketRepository(SplashActivity instance,
      ITicketService ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }

  /**
   * Direct field write; a second call replaces the earlier data store.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.activity.SplashActivity.gartetroDataStore")
  public static void injectGartetroDataStore(SplashActivity instance,
      IGartetroSyncMadeDataStore gartetroDataStore) {
    instance.gartetroDataStore = gartetroDataStore;
  }
}
