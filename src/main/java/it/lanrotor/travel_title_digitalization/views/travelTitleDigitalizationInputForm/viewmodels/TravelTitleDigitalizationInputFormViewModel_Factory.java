/*
 * Builds TravelTitleDigitalizationInputFormViewModel instances from three providers: the
 * Application, a station list repository and the travel title flow. create keeps the providers,
 * and get resolves each one afresh and passes them to newInstance, which calls the constructor
 * with the same three values in the same order. Because nothing is stored between calls, every get
 * returns a new view model. Whether the repository or flow is shared depends only on how those
 * providers are bound.
 */
package it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.stations_list.datastore.IStationListFlowRepository;
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelTitleDigitalizationInputFormViewModel_Factory implements Factory<TravelTitleDigitalizationInputFormViewModel> {
  public final Provider<Application> applicationProvider;

  // This type comes from the stations_list package, so the form depends on that package's data
  // store as well as on the flow.
  public final Provider<IStationListFlowRepository> stationListRepositoryProvider;

  public final Provider<ITravelTitleDigitalizationFlow> flowProvider;

  public TravelTitleDigitalizationInputFormViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<IStationListFlowRepository> stationListRepositoryProvider,
      Provider<ITravelTitleDigitalizationFlow> flowProvider) {
    this.applicationProvider = applicationProvider;
    this.stationListRepositoryProvider = stationListRepositoryProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public TravelTitleDigitalizationInputFormViewModel get() {
    // Resolution runs in this order: application, station list repository, flow. A failure in any
    // of the three providers propagates out of get before the view model is constructed.
    return newInstance(applicationProvider.get(), stationListRepositoryProvider.get(), flowProvider.get());
  }

  public static TravelTitleDigitalizationInputFormViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<IStationListFlowRepository> stationListRepositoryProvider,
      Provider<ITravelTitleDigitalizationFlow> flowProvider) {
    return new TravelTitleDigitalizationInputFormViewModel_Factory(applicationProvider, stationListRepositoryProvider, flowProvider);
  }

  public static TravelTitleDigitalizationInputFormViewModel newInstance(Application application,
      IStationListFlowRepository stationListRepository, ITravelTitleDigitalizationFlow flow) {
    return new TravelTitleDigitalizationInputFormViewModel(application, stationListRepository, flow);
  }
}
