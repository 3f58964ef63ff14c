/*
 * Creates CarnetViewModelLegacy objects from six providers covering the application,
 * authentication, order history, feature toggling, content localization and SSO. The constructor
 * and create only store the providers. Resolution waits for get(), which reads each provider once
 * and passes the values to newInstance. newInstance then calls the view model's constructor with
 * the arguments in the same fixed order. Any change to that constructor's parameter list must be
 * mirrored in the field list, both factory signatures and the get() call.
 */
package it.dalrodor.app.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.orderhistory.services.IOrderHistoryService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarnetViewModelLegacy_Factory implements Factory<CarnetViewModelLegacy> {
  private final Provider<Application> applicationProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IOrderHistoryService> orderHistoryServiceProvider;

  private final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  private final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  /**
   * Typed as the concrete SSOService rather than an interface, so the dependency graph must bind
   * that exact class.
   */
  private final Provider<SSOService> ssoServiceProvider;

  public CarnetViewModelLegacy_Factory(Provider<Application> applicationProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IOrderHistoryService> orderHistoryServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<SSOService> ssoServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.orderHistoryServiceProvider = orderHistoryServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  @Override
  public CarnetViewModelLegacy get() {
    // Returns a new view model on each call. The six providers are queried left to right, so a
    // provider that throws stops construction before the constructor runs.
    return newInstance(applicationProvider.get(), authenticationServiceProvider.get(), orderHistoryServiceProvider.get(), featureTogglingServiceProvider.get(), contentLocalizationServiceProvider.get(), ssoServiceProvider.get());
  }

  public static CarnetViewModelLegacy_Factory create(Provider<Application> applicationProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IOrderHistoryService> orderHistoryServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<SSOService> ssoServiceProvider) {
    return new CarnetViewModelLegacy_Factory(applicationProvider, authenticationServiceProvider, orderHistoryServiceProvider, featureTogglingServiceProvider, contentLocalizationServiceProvider, ssoServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards them unchanged to the constructor,
   * bypassing the providers.
   */
  public static CarnetViewModelLegacy newInstance(Application application,
      IAuthenticationService authenticationService, IOrderHistoryService orderHistoryService,
      IFeatureTogglingService featureTogglingService,
      IContentLocalizationService contentLocalizationService, SSOService ssoService) {
    return new CarnetViewModelLegacy(application, authenticationService, orderHistoryService, featureTogglingService, contentLocalizationService, ssoService);
  }
}
