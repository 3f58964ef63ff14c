/*
 * Builds TravelTitleDigitalizationFlow objects for the Dagger graph by taking a flow repository
 * and a summary-state repository from their providers and passing both to the constructor. The
 * graph calls create once with the two providers, then calls get each time a flow is needed.
 * newInstance is the static path for callers that already hold both dependencies.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.orderSummary.repository.datastore.ICOPSummaryStateRepository;
import it.lanrotor.travel_title_digitalization.repositories.datastore.ITravelTitleDigitalizationFlowRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelTitleDigitalizationFlow_Factory implements Factory<TravelTitleDigitalizationFlow> {
  // get does not cache anything, so whether flows share a repository depends on how this provider
  // is bound.
  public final Provider<ITravelTitleDigitalizationFlowRepository> repositoryProvider;

  public final Provider<ICOPSummaryStateRepository> summaryStateRepositoryProvider;

  public TravelTitleDigitalizationFlow_Factory(
      Provider<ITravelTitleDigitalizationFlowRepository> repositoryProvider,
      Provider<ICOPSummaryStateRepository> summaryStateRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.summaryStateRepositoryProvider = summaryStateRepositoryProvider;
  }

  @Override
  public TravelTitleDigitalizationFlow get() {
    // Each call constructs a new flow. The repository provider is asked before the summary-state
    // provider, matching the constructor's parameter order.
    return newInstance(repositoryProvider.get(), summaryStateRepositoryProvider.get());
  }

  public static TravelTitleDigitalizationFlow_Factory create(
      Provider<ITravelTitleDigitalizationFlowRepository> repositoryProvider,
      Provider<ICOPSummaryStateRepository> summaryStateRepositoryProvider) {
    return new TravelTitleDigitalizationFlow_Factory(repositoryProvider, summaryStateRepositoryProvider);
  }

  public static TravelTitleDigitalizationFlow newInstance(
      ITravelTitleDigitalizationFlowRepository repository,
      ICOPSummaryStateRepository summaryStateRepository) {
    return new TravelTitleDigitalizationFlow(repository, summaryStateRepository);
  }
}
