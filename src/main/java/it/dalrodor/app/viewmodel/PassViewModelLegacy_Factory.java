/*
 * Produces PassViewModelLegacy objects from nine providers: application, authentication, card,
 * pass, SSO, selling block, order history, feature toggling and localization. create and the
 * constructor just keep the providers. get() resolves all nine at call time and passes them to
 * newInstance, which forwards them to the view model constructor in the same order. That order is
 * positional across the fields, both signatures, get() and the constructor call, so adding or
 * removing a dependency means editing every one of those places together.
 */
package it.dalrodor.app.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardService;
import it.lanrotor.cardPassRepositoryAndService.services.passService.PassService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.orderhistory.services.IOrderHistoryService;
import it.lanrotor.services.featureToggling.FeatureTogglingService;
import it.lanrotor.services.sellingBlock.ISellingBlockService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PassViewModelLegacy_Factory implements Factory<PassViewModelLegacy> {
  private final Provider<Application> applicationProvider;

  private final Provider<IAuthenticationService> authenticationSeriviceProvider;

  /**
   * Card, pass, SSO and feature toggling are requested as concrete classes rather than interfaces,
   * so each must be bound under that exact type.
   */
  private final Provider<CardService> cardServiceProvider;

  private final Provider<PassService> passServiceProvider;

  private final Provider<SSOService> ssoServiceProvider;

  /**
   * Selling block, order history, localization and authentication are interface-typed, so any
   * bound implementation can satisfy them.
   */
  private final Provider<ISellingBlockService> sellingBlockServiceProvider;

  private final Provider<IOrderHistoryService> orderHistoryServiceProvider;

  private final Provider<FeatureTogglingService> featureTogglingServiceManagerProvider;

  private final Provider<IContentLocalizationService> localizationServiceProvider;

  /**
   * Building the factory resolves nothing; each provider is read only inside get().
   */
  public PassViewModelLegacy_Factory(Provider<Application> applicationProvider,
      Provider<IAuthenticationService> authenticationSeriviceProvider,
      Provider<CardService> cardServiceProvider, Provider<PassService> passServiceProvider,
      Provider<SSOService> ssoServiceProvider,
      Provider<ISellingBlockService> sellingBlockServiceProvider,
      Provider<IOrderHistoryService> orderHistoryServiceProvider,
      Provider<FeatureTogglingService> featureTogglingServiceManagerProvider,
      Provider<IContentLocalizationService> localizationServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationSeriviceProvider = authenticationSeriviceProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.passServiceProvider = passServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.sellingBlockServiceProvider = sellingBlockServiceProvider;
    this.orderHistoryServiceProvider = orderHistoryServiceProvider;
    this.featureTogglingServiceManagerProvider = featureTogglingServiceManagerProvider;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  /**
   * Returns a fresh PassViewModelLegacy on each call. The nine get() calls run left to right, so a
   * failing provider stops the call before later providers are queried and before the constructor
   * runs.
   */
  @Override
  public PassViewModelLegacy get() {
    return newInstance(applicationProvider.get(), authenticationSeriviceProvider.get(), cardServiceProvider.get(), passServiceProvider.get(), ssoServiceProvider.get(), sellingBlockServiceProvider.get(), orderHistoryServiceProvider.get(), featureTogglingServiceManagerProvider.get(), localizationServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor; the providers are stored unchecked and are not resolved
   * here.
   */
  public static PassViewModelLegacy_Factory create(Provider<Application> applicationProvider,
      Provider<IAuthenticationService> authenticationSeriviceProvider,
      Provider<CardService> cardServiceProvider, Provider<PassService> passServiceProvider,
      Provider<SSOService> ssoServiceProvider,
      Provider<ISellingBlockService> sellingBlockServiceProvider,
      Provider<IOrderHistoryService> orderHistoryServiceProvider,
      Provider<FeatureTogglingService> featureTogglingServiceManagerProvider,
      Provider<IContentLocalizationService> localizationServiceProvider) {
    return new PassViewModelLegacy_Factory(applicationProvider, authenticationSeriviceProvider, cardServiceProvider, passServiceProvider, ssoServiceProvider, sellingBlockServiceProvider, orderHistoryServiceProvider, featureTogglingServiceManagerProvider, localizationServiceProvider);
  }

  /**
   * For callers that already hold resolved dependencies; the arguments go to the constructor
   * unchanged and in the same order.
   */
  public static PassViewModelLegacy newInstance(Application application,
      IAuthenticationService authenticationSerivice, CardService cardService,
      PassService passService, SSOService ssoService, ISellingBlockService sellingBlockService,
      IOrderHistoryService orderHistoryService,
      FeatureTogglingService featureTogglingServiceManager,
      IContentLocalizationService localizationService) {
    return new PassViewModelLegacy(application, authenticationSerivice, cardService, passService, ssoService, sellingBlockService, orderHistoryService, featureTogglingServiceManager, localizationService);
  }
}
