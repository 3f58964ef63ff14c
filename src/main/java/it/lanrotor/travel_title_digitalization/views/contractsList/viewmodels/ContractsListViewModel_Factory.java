/*
 * Builds ContractsListViewModel instances from three providers: the Application, the travel title
 * digitalization service and the flow. create wraps the providers once, and get resolves all three
 * and hands them to newInstance. newInstance calls the view model constructor directly, so any
 * caller with ready objects can also build one. Nothing is cached here, so every get yields a new
 * view model.
 */
package it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.ITravelTitleDigitalizationService;
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContractsListViewModel_Factory implements Factory<ContractsListViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<ITravelTitleDigitalizationService> serviceProvider;

  // The flow is resolved again on each get, so the provider alone decides whether view models
  // share one flow.
  public final Provider<ITravelTitleDigitalizationFlow> flowProvider;

  public ContractsListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ITravelTitleDigitalizationService> serviceProvider,
      Provider<ITravelTitleDigitalizationFlow> flowProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public ContractsListViewModel get() {
    // Providers are asked in constructor parameter order: application, service, flow. An exception
    // from any of them propagates out of get.
    return newInstance(applicationProvider.get(), serviceProvider.get(), flowProvider.get());
  }

  public static ContractsListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ITravelTitleDigitalizationService> serviceProvider,
      Provider<ITravelTitleDigitalizationFlow> flowProvider) {
    return new ContractsListViewModel_Factory(applicationProvider, serviceProvider, flowProvider);
  }

  public static ContractsListViewModel newInstance(Application application,
      ITravelTitleDigitalizationService service, ITravelTitleDigitalizationFlow flow) {
    return new ContractsListViewModel(application, service, flow);
  }
}
