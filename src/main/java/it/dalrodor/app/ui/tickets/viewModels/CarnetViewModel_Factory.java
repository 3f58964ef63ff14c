/*
 * Builds CarnetViewModel instances from three providers. get() pulls an Application, an
 * ICarnetService and an ISSOService and hands them to newInstance, which calls the constructor in
 * that argument order. create and the constructor only store the providers, so no dependency is
 * resolved until get() runs.
 */
package it.dalrodor.app.ui.tickets.viewModels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.carnetServiceRepository.service.ICarnetService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarnetViewModel_Factory implements Factory<CarnetViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<ICarnetService> carnetServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public CarnetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ICarnetService> carnetServiceProvider, Provider<ISSOService> ssoServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.carnetServiceProvider = carnetServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  /**
   * Each call builds a new CarnetViewModel and queries all three providers again; nothing is
   * cached here.
   */
  @Override
  public CarnetViewModel get() {
    return newInstance(applicationProvider.get(), carnetServiceProvider.get(), ssoServiceProvider.get());
  }

  public static CarnetViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ICarnetService> carnetServiceProvider, Provider<ISSOService> ssoServiceProvider) {
    return new CarnetViewModel_Factory(applicationProvider, carnetServiceProvider, ssoServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them straight to the constructor,
   * bypassing the providers.
   */
  public static CarnetViewModel newInstance(Application application, ICarnetService carnetService,
      ISSOService ssoService) {
    return new CarnetViewModel(application, carnetService, ssoService);
  }
}
