/*
 * Builds TiloInputFormViewModel instances from an Application provider and a flow provider. create
 * stores the two providers, and get resolves both on each call and forwards them to newInstance,
 * which invokes the constructor. Nothing is cached, so each get produces a new view model, while
 * any sharing of the flow comes from how its provider is bound.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TiloInputFormViewModel_Factory implements Factory<TiloInputFormViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<ITravelTitleDigitalizationFlow> flowProvider;

  public TiloInputFormViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ITravelTitleDigitalizationFlow> flowProvider) {
    this.applicationProvider = applicationProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public TiloInputFormViewModel get() {
    // The Application is resolved before the flow, in constructor parameter order. An exception
    // from either provider propagates out of get.
    return newInstance(applicationProvider.get(), flowProvider.get());
  }

  public static TiloInputFormViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ITravelTitleDigitalizationFlow> flowProvider) {
    return new TiloInputFormViewModel_Factory(applicationProvider, flowProvider);
  }

  public static TiloInputFormViewModel newInstance(Application application,
      ITravelTitleDigitalizationFlow flow) {
    return new TiloInputFormViewModel(application, flow);
  }
}
