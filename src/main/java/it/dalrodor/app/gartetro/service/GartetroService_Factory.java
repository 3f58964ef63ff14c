/*
 * Assembles GartetroService objects from four dependencies: a Gartetro repository, a subject-id
 * data store, analytics and the authentication service. Each get call resolves every provider once
 * and hands the four values to newInstance, which calls the service constructor directly. create
 * only wraps the providers in a new factory. The factory keeps nothing but the providers, so
 * repeated get calls build separate services unless the providers themselves return shared
 * objects.
 */
package it.dalrodor.app.gartetro.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.dalrodor.app.gartetro.repository.IGartetroRepository;
import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.authentication.services.IAuthenticationService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GartetroService_Factory implements Factory<GartetroService> {
  /**
   * The providers are only stored here and read in get, so no dependency is resolved until a
   * service is actually requested.
   */
  public final Provider<IGartetroRepository> repositoryProvider;

  public final Provider<IGartetroSubjectIdDataStore> subjectIdDataStoreProvider;

  public final Provider<IAnalytics> analyticsProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public GartetroService_Factory(Provider<IGartetroRepository> repositoryProvider,
      Provider<IGartetroSubjectIdDataStore> subjectIdDataStoreProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subjectIdDataStoreProvider = subjectIdDataStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public GartetroService get() {
    // Providers are called in constructor argument order; changing the GartetroService constructor
    // signature requires matching changes here, in create and in newInstance.
    return newInstance(repositoryProvider.get(), subjectIdDataStoreProvider.get(), analyticsProvider.get(), authenticationServiceProvider.get());
  }

  public static GartetroService_Factory create(
      Provider<IGartetroRepository> repositoryProvider,
      Provider<IGartetroSubjectIdDataStore> subjectIdDataStoreProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new GartetroService_Factory(repositoryProvider, subjectIdDataStoreProvider, analyticsProvider, authenticationServiceProvider);
  }

  /**
   * Code that already holds all four dependencies can build a service here without providers;
   * arguments pass through unchanged, with no null checks at this level.
   */
  public static GartetroService newInstance(IGartetroRepository repository,
      IGartetroSubjectIdDataStore subjectIdDataStore, IAnalytics analytics,
      IAuthenticationService authenticationService) {
    return new GartetroService(repository, subjectIdDataStore, analytics, authenticationService);
  }
}
