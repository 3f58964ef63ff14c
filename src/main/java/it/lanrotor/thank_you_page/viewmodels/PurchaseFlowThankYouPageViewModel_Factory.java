/*
 * Builds PurchaseFlowThankYouPageViewModel instances for Hilt from the Application and an
 * IThankYouPageService. Both providers are stored at construction and queried only inside get(),
 * Application first and service second, matching the constructor order used by newInstance(). The
 * service arrives as its interface, so the graph's binding for IThankYouPageService decides the
 * implementation, and with the empty scope metadata each get() builds a new view model.
 */
package it.lanrotor.thank_you_page.viewmodels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.thank_you_page.services.IThankYouPageService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseFlowThankYouPageViewModel_Factory implements Factory<PurchaseFlowThankYouPageViewModel> {
  public final Provider<Application> applicationProvider;

  // Typed to the service interface, which the graph must bind for this factory to be usable.
  public final Provider<IThankYouPageService> serviceProvider;

  public PurchaseFlowThankYouPageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IThankYouPageService> serviceProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PurchaseFlowThankYouPageViewModel get() {
    return newInstance(applicationProvider.get(), serviceProvider.get());
  }

  public static PurchaseFlowThankYouPageViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<IThankYouPageService> serviceProvider) {
    return new PurchaseFlowThankYouPageViewModel_Factory(applicationProvider, serviceProvider);
  }

  public static PurchaseFlowThankYouPageViewModel newInstance(Application application,
      IThankYouPageService service) {
    return new PurchaseFlowThankYouPageViewModel(application, service);
  }
}
