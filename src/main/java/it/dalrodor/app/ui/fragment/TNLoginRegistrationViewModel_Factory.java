/*
 * Dagger factory that builds TNLoginRegistrationViewModel from three providers: the SSO service,
 * the view model's SavedStateHandle, and the Application. get pulls a value from each provider and
 * passes it to the constructor through newInstance.
 */
package it.dalrodor.app.ui.fragment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TNLoginRegistrationViewModel_Factory implements Factory<TNLoginRegistrationViewModel> {
  // Providers are kept, not values, so that each get call resolves fresh dependencies.
  public final Provider<ISSOService> serviceProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<Application> applicationProvider;

  public TNLoginRegistrationViewModel_Factory(Provider<ISSOService> serviceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TNLoginRegistrationViewModel get() {
    // Every call builds a new view model, with arguments in constructor order: service, saved
    // state, application.
    return newInstance(serviceProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  // Static creation point that wraps the three providers without resolving any of them.
  public static TNLoginRegistrationViewModel_Factory create(Provider<ISSOService> serviceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new TNLoginRegistrationViewModel_Factory(serviceProvider, savedStateHandleProvider, applicationProvider);
  }

  // Calls the constructor directly; callers that already hold the dependencies can skip the
  // providers.
  public static TNLoginRegistrationViewModel newInstance(ISSOService service,
      SavedStateHandle savedStateHandle, Application application) {
    return new TNLoginRegistrationViewModel(service, savedStateHandle, application);
  }
}
