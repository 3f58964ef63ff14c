/*
 * Dagger Factory that builds a CardsWithPassesViewModel from seven Providers kept in public final
 * fields. create and the constructor only store them. get resolves all seven on each call and
 * passes the results to newInstance, which invokes the view model constructor. Callers that
 * already hold the dependencies can call newInstance directly.
 */
package it.lanrotor.passCardList.viewModels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.aep.services.IDematerializedSubscriptionService;
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.repository.IRepositoryManager;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardsWithPassesViewModel_Factory implements Factory<CardsWithPassesViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<ICardsService> cardsServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider;

  /**
   * Typed to the concrete SSOService class, not ISSOService, so the object graph must offer a
   * binding for SSOService itself. An ISSOService binding alone does not satisfy it.
   */
  public final Provider<SSOService> ssoServiceProvider;

  public CardsWithPassesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<ICardsService> cardsServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider,
      Provider<SSOService> ssoServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dematerializedSubscriptionServiceProvider = dematerializedSubscriptionServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  /**
   * Each call fetches values from every provider in this order: application, repository manager,
   * cards service, content localization, saved state, dematerialized subscription, SSO. The order
   * matches newInstance's parameters.
   */
  @Override
  public CardsWithPassesViewModel get() {
    return newInstance(applicationProvider.get(), repositoryManagerProvider.get(), cardsServiceProvider.get(), contentLocalizationServiceProvider.get(), savedStateHandleProvider.get(), dematerializedSubscriptionServiceProvider.get(), ssoServiceProvider.get());
  }

  /**
   * Equivalent to the constructor. It takes the providers in the same order, with savedStateHandle
   * fifth, ahead of the subscription and SSO providers.
   */
  public static CardsWithPassesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<ICardsService> cardsServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider,
      Provider<SSOService> ssoServiceProvider) {
    return new CardsWithPassesViewModel_Factory(applicationProvider, repositoryManagerProvider, cardsServiceProvider, contentLocalizationServiceProvider, savedStateHandleProvider, dematerializedSubscriptionServiceProvider, ssoServiceProvider);
  }

  /**
   * Sole call site of the view model constructor. Parameter order here differs from
   * CardsListViewModel_Factory: saved state is fifth, not last. Positional edits must therefore
   * follow this class's own constructor.
   */
  public static CardsWithPassesViewModel newInstance(Application application,
      IRepositoryManager repositoryManager, ICardsService cardsService,
      IContentLocalizationService contentLocalizationService, SavedStateHandle savedStateHandle,
      IDematerializedSubscriptionService dematerializedSubscriptionService,
      SSOService ssoService) {
    return new CardsWithPassesViewModel(application, repositoryManager, cardsService, contentLocalizationService, savedStateHandle, dematerializedSubscriptionService, ssoService);
  }
}
