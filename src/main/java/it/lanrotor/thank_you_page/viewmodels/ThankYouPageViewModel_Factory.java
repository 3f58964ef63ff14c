/*
 * Builds ThankYouPageViewModel instances for Hilt with the Application as the only dependency. The
 * provider is kept from construction and read in get(), which passes the Application to
 * newInstance(). Each call constructs a new view model, and reuse across configuration changes is
 * handled by the ViewModel store, not here.
 */
package it.lanrotor.thank_you_page.viewmodels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThankYouPageViewModel_Factory implements Factory<ThankYouPageViewModel> {
  public final Provider<Application> applicationProvider;

  public ThankYouPageViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThankYouPageViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ThankYouPageViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ThankYouPageViewModel_Factory(applicationProvider);
  }

  public static ThankYouPageViewModel newInstance(Application application) {
    return new ThankYouPageViewModel(application);
  }
}
