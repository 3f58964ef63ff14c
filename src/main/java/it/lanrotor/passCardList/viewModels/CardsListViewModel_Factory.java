/*
 * Dagger Factory that builds a CardsListViewModel from eight Providers held in public final
 * fields. create and the constructor only store the providers. Each get call asks every provider
 * for a value and passes the results to newInstance, which calls the view model constructor
 * directly. Callers can also use newInstance with ready-made dependencies and skip the providers
 * entirely.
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
import it.lanrotor.repository.IRepositoryManager;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardsListViewModel_Factory implements Factory<CardsListViewModel> {
  /**
   * Providers are stored at construction and not resolved. Nothing is fetched until get runs, so a
   * dependency that fails to build surfaces from get, not from the constructor or create.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<ICardsService> cardsServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public CardsListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<ICardsService> cardsServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.dematerializedSubscriptionServiceProvider = dematerializedSubscriptionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Calls each provider's get once per invocation, in constructor-parameter order. A provider that
   * returns new instances therefore yields a new set of dependencies for every view model built
   * here.
   */
  @Override
  public CardsListViewModel get() {
    return newInstance(applicationProvider.get(), repositoryManagerProvider.get(), cardsServiceProvider.get(), authenticationServiceProvider.get(), featureTogglingServiceProvider.get(), ssoServiceProvider.get(), dematerializedSubscriptionServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Equivalent to the constructor. Arguments must follow the field order: application, repository
   * manager, cards, authentication, feature toggling, SSO, dematerialized subscription, saved
   * state.
   */
  public static CardsListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<ICardsService> cardsServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CardsListViewModel_Factory(applicationProvider, repositoryManagerProvider, cardsServiceProvider, authenticationServiceProvider, featureTogglingServiceProvider, ssoServiceProvider, dematerializedSubscriptionServiceProvider, savedStateHandleProvider);
  }

  /**
   * This is the one place the view model constructor is called. If CardsListViewModel's
   * constructor gains, loses or reorders parameters, this signature and the argument list in get
   * must change with it, because arguments are matched by position.
   */
  public static CardsListViewModel newInstance(Application application,
      IRepositoryManager repositoryManager, ICardsService cardsService,
      IAuthenticationService authenticationService,
      IFeatureTogglingService featureTogglingService, ISSOService ssoService,
      IDematerializedSubscriptionService dematerializedSubscriptionService,
      SavedStateHandle savedStateHandle) {
    return new CardsListViewModel(application, repositoryManager, cardsService, authenticationService, featureTogglingService, ssoService, dematerializedSubscriptionService, savedStateHandle);
  }
}
