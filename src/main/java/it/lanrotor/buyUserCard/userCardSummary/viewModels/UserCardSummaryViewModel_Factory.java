/*
 * Builds UserCardSummaryViewModel instances for Dagger from five Providers: application, saved
 * state handle, catalogue service, content localization service and invoice service. The
 * constructor and the static create method only store these Providers. get() resolves all five and
 * forwards them to newInstance, which invokes the view model's constructor. newInstance accepts
 * plain values, so the view model can also be built outside the Provider graph. Argument order is
 * identical across get, create, newInstance and the view model constructor.
 */
package it.lanrotor.buyUserCard.userCardSummary.viewModels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.catalogue.services.ICatalogueService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.invoice_form.services.IInvoiceService;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean Dagger applies no scope, so the factory creates a new
 * view model on each request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCardSummaryViewModel_Factory implements Factory<UserCardSummaryViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<ICatalogueService> catalogueServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<IInvoiceService> invoiceServiceProvider;

  public UserCardSummaryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ICatalogueService> catalogueServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IInvoiceService> invoiceServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.catalogueServiceProvider = catalogueServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
  }

  @Override
  public UserCardSummaryViewModel get() {
    // Every Provider is asked on every call, in the order written. A Provider that throws aborts
    // creation before the constructor runs.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), catalogueServiceProvider.get(), contentLocalizationServiceProvider.get(), invoiceServiceProvider.get());
  }

  public static UserCardSummaryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ICatalogueService> catalogueServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IInvoiceService> invoiceServiceProvider) {
    return new UserCardSummaryViewModel_Factory(applicationProvider, savedStateHandleProvider, catalogueServiceProvider, contentLocalizationServiceProvider, invoiceServiceProvider);
  }

  /**
   * Static entry point that takes resolved values. It must pass them in the view model
   * constructor's parameter order, with the invoice service last.
   */
  public static UserCardSummaryViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ICatalogueService catalogueService,
      IContentLocalizationService contentLocalizationService, IInvoiceService invoiceService) {
    return new UserCardSummaryViewModel(application, savedStateHandle, catalogueService, contentLocalizationService, invoiceService);
  }
}
