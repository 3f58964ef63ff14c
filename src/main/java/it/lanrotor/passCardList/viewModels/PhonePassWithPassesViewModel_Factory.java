/*
 * Dagger Factory that builds a PhonePassWithPassesViewModel from nine Providers stored in public
 * final fields. The constructor and create only keep the providers. get resolves all nine per call
 * and forwards them to newInstance, which runs the view model constructor. Unlike the two other
 * factories in this package, this one takes a virtual-devices repository and no repository
 * manager.
 */
package it.lanrotor.passCardList.viewModels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.aep.services.IDematerializedSubscriptionService;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService;
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.IVirtualDevicesRepository;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhonePassWithPassesViewModel_Factory implements Factory<PhonePassWithPassesViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<ICardsService> cardsServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  /**
   * Only this factory needs IVirtualDevicesRepository. The cards-list and cards-with-passes
   * factories take IRepositoryManager instead, which this one does not use.
   */
  public final Provider<IVirtualDevicesRepository> virtualDevicesRepositoryProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Content localization comes last here, after saved state, while CardsWithPassesViewModel takes
   * it fourth. Keep positions consistent with this view model's own constructor when editing.
   */
  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers construction
   * of any dependency.
   */
  public PhonePassWithPassesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ICardsService> cardsServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IVirtualDevicesRepository> virtualDevicesRepositoryProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.virtualDevicesRepositoryProvider = virtualDevicesRepositoryProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.dematerializedSubscriptionServiceProvider = dematerializedSubscriptionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
  }

  /**
   * Resolves every provider on each call. If any provider's get throws, no view model is built and
   * the exception propagates out of this method unchanged.
   */
  @Override
  public PhonePassWithPassesViewModel get() {
    return newInstance(applicationProvider.get(), cardsServiceProvider.get(), featureTogglingServiceProvider.get(), virtualDevicesRepositoryProvider.get(), authenticationServiceProvider.get(), ssoServiceProvider.get(), dematerializedSubscriptionServiceProvider.get(), savedStateHandleProvider.get(), contentLocalizationServiceProvider.get());
  }

  /**
   * Same as the constructor. The nine providers must be supplied in field order, with application
   * first and content localization last.
   */
  public static PhonePassWithPassesViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ICardsService> cardsServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IVirtualDevicesRepository> virtualDevicesRepositoryProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider) {
    return new PhonePassWithPassesViewModel_Factory(applicationProvider, cardsServiceProvider, featureTogglingServiceProvider, virtualDevicesRepositoryProvider, authenticationServiceProvider, ssoServiceProvider, dematerializedSubscriptionServiceProvider, savedStateHandleProvider, contentLocalizationServiceProvider);
  }

  /**
   * Only call site of the PhonePassWithPassesViewModel constructor. ISSOService here is the
   * interface type, as in CardsListViewModel_Factory, while CardsWithPassesViewModel_Factory needs
   * the concrete SSOService. One ISSOService binding therefore does not serve all three.
   */
  public static PhonePassWithPassesViewModel newInstance(Application application,
      ICardsService cardsService, IFeatureTogglingService featureTogglingService,
      IVirtualDevicesRepository virtualDevicesRepository,
      IAuthenticationService authenticationService, ISSOService ssoService,
      IDematerializedSubscriptionService dematerializedSubscriptionService,
      SavedStateHandle savedStateHandle,
      IContentLocalizationService contentLocalizationService) {
    return new PhonePassWithPassesViewModel(application, cardsService, featureTogglingService, virtualDevicesRepository, authenticationService, ssoService, dematerializedSubscriptionService, savedStateHandle, contentLocalizationService);
  }
}
