/*
 * Builds LoadingPageViewModel instances for Hilt, needing only the Application. get() fetches the
 * Application from its provider at call time and hands it to newInstance(), which calls the
 * constructor, so every get() gives a new view model. Keeping one per owner is left to the
 * ViewModel store.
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
public final class LoadingPageViewModel_Factory implements Factory<LoadingPageViewModel> {
  public final Provider<Application> applicationProvider;

  public LoadingPageViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoadingPageViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static LoadingPageViewModel_Factory create(Provider<Application> applicationProvider) {
    return new LoadingPageViewModel_Factory(applicationProvider);
  }

  public static LoadingPageViewModel newInstance(Application application) {
    return new LoadingPageViewModel(application);
  }
}
