/*
 * Builds ErrorPageViewModel instances for Hilt from the Application and an
 * IFeatureTogglingService. Both providers are stored at construction but are asked for values only
 * when get() runs, Application first and then the service, which matches the constructor order
 * used in newInstance(). Each get() produces a new view model, and keeping one per owner is left
 * to the ViewModel store.
 */
package it.lanrotor.thank_you_page.viewmodels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.services.featureToggling.IFeatureTogglingService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorPageViewModel_Factory implements Factory<ErrorPageViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<IFeatureTogglingService> serviceProvider;

  public ErrorPageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IFeatureTogglingService> serviceProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ErrorPageViewModel get() {
    return newInstance(applicationProvider.get(), serviceProvider.get());
  }

  public static ErrorPageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<IFeatureTogglingService> serviceProvider) {
    return new ErrorPageViewModel_Factory(applicationProvider, serviceProvider);
  }

  public static ErrorPageViewModel newInstance(Application application,
      IFeatureTogglingService service) {
    return new ErrorPageViewModel(application, service);
  }
}
