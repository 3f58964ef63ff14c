/*
 * Builds TravelTitleDigitalizationService instances from three dependencies: an SSO service, the
 * travel-title repository and an authentication service. get() resolves each provider once per
 * call, in the order SSO, repository, authentication, and forwards the results to newInstance().
 * newInstance() calls the constructor in that same argument order. No scope is recorded, so every
 * get() creates a new service.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.sso.service.ISSOService;
import it.lanrotor.travel_title_digitalization.repositories.network.ITravelTitleDigitalizationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelTitleDigitalizationService_Factory implements Factory<TravelTitleDigitalizationService> {
  /**
   * Supplies the ISSOService that is passed as the first constructor argument.
   */
  public final Provider<ISSOService> serviceProvider;

  public final Provider<ITravelTitleDigitalizationRepository> repositoryProvider;
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public TravelTitleDigitalizationService_Factory(Provider<ISSOService> serviceProvider,
      Provider<ITravelTitleDigitalizationRepository> repositoryProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public TravelTitleDigitalizationService get() {
    // The providers are called in argument order, so if one throws, the providers after it are not
    // called and no service is built.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), authenticationServiceProvider.get());
  }

  public static TravelTitleDigitalizationService_Factory create(
      Provider<ISSOService> serviceProvider,
      Provider<ITravelTitleDigitalizationRepository> repositoryProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new TravelTitleDigitalizationService_Factory(serviceProvider, repositoryProvider, authenticationServiceProvider);
  }

  public static TravelTitleDigitalizationService newInstance(ISSOService service,
      ITravelTitleDigitalizationRepository repository, IAuthenticationService authenticationService) {
    return new TravelTitleDigitalizationService(service, repository, authenticationService);
  }
}
