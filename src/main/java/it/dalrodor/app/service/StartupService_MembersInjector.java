/*
 * Fills the six injected fields of a StartupService from providers. The constructor, or create,
 * stores one provider per field. injectMembers then asks each provider in turn and hands the
 * result to the matching static setter, which assigns the field directly. Each static setter can
 * also be called on its own to set a single field. Nothing here checks for null, so whatever a
 * provider returns is assigned as it is.
 */
package it.dalrodor.app.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.gartetro.service.IGartetroService;
import it.dalrodor.app.gartetro.service.IGartetroSyncMadeDataStore;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.onboarding.services.IOnboardingService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StartupService_MembersInjector implements MembersInjector<StartupService> {
  public final Provider<IAuthenticationService> authenticationserviceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IOnboardingService> onboardingServiceProvider;

  public final Provider<IGartetroService> gartetroServiceProvider;

  public final Provider<IGartetroSyncMadeDataStore> gartetroDataStoreProvider;

  // Stores the providers without calling them, so no dependency is obtained until injectMembers
  // runs.
  public StartupService_MembersInjector(
      Provider<IAuthenticationService> authenticationserviceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IOnboardingService> onboardingServiceProvider,
      Provider<IGartetroService> gartetroServiceProvider,
      Provider<IGartetroSyncMadeDataStore> gartetroDataStoreProvider) {
    this.authenticationserviceProvider = authenticationserviceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.onboardingServiceProvider = onboardingServiceProvider;
    this.gartetroServiceProvider = gartetroServiceProvider;
    this.gartetroDataStoreProvider = gartetroDataStoreProvider;
  }

  // Does the same as the constructor but returns the result as the MembersInjector interface type,
  // so callers do not depend on this class.
  public static MembersInjector<StartupService> create(
      Provider<IAuthenticationService> authenticationserviceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IOnboardingService> onboardingServiceProvider,
      Provider<IGartetroService> gartetroServiceProvider,
      Provider<IGartetroSyncMadeDataStore> gartetroDataStoreProvider) {
    return new StartupService_MembersInjector(authenticationserviceProvider, featureTogglingServiceProvider, ssoServiceProvider, onboardingServiceProvider, gartetroServiceProvider, gartetroDataStoreProvider);
  }

  @Override
  public void injectMembers(StartupService instance) {
    // The fields are set in declaration order with one provider call each. If a provider throws,
    // the fields before it stay assigned and the fields after it stay unset.
    injectAuthenticationservice(instance, authenticationserviceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
    injectOnboardingService(instance, onboardingServiceProvider.get());
    injectGartetroService(instance, gartetroServiceProvider.get());
    injectGartetroDataStore(instance, gartetroDataStoreProvider.get());
  }

  // The annotation records the target field by its full name. The field must not be private,
  // because this assignment reaches it from another class in the same package.
  @InjectedFieldSignature("it.dalrodor.app.service.StartupService.authenticationservice")
  public static void injectAuthenticationservice(StartupService instance,
      IAuthenticationService authenticationservice) {
    instance.authenticationservice = authenticationservice;
  }

  @InjectedFieldSignature("it.dalrodor.app.service.StartupService.featureTogglingService")
  public static void injectFeatureTogglingService(StartupService instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  @InjectedFieldSignature("it.dalrodor.app.service.StartupService.ssoService")
  public static void injectSsoService(StartupService instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.service.StartupService.onboardingService")
  public static void injectOnboardingService(StartupService instance,
      IOnboardingService onboardingService) {
    instance.onboardingService = onboardingService;
  }

  // The service and its data store are separate fields with separate setters, so either one can be
  // replaced without touching the other.
  @InjectedFieldSignature("it.dalrodor.app.service.StartupService.gartetroService")
  public static void injectGartetroService(StartupService instance, IGartetroService gartetroService) {
    instance.gartetroService = gartetroService;
  }

  @InjectedFieldSignature("it.dalrodor.app.service.StartupService.gartetroDataStore")
  public static void injectGartetroDataStore(StartupService instance,
      IGartetroSyncMadeDataStore gartetroDataStore) {
    instance.gartetroDataStore = gartetroDataStore;
  }
}
