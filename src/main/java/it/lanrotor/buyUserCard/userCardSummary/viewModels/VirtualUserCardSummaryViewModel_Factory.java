/*
 * Builds VirtualUserCardSummaryViewModel instances for Dagger from eight Providers held in final
 * fields. The constructor and create only record the Providers. get() resolves them all and passes
 * the results to newInstance, which calls the view model's constructor. newInstance takes plain
 * values, for callers that already have the dependencies. Compared with
 * UserCardSummaryViewModel_Factory, this factory adds the AEP service (a concrete AEPService, not
 * an interface), the feature toggling service and the SSO service.
 */
package it.lanrotor.buyUserCard.userCardSummary.viewModels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.aep.services.AEPService;
import it.lanrotor.catalogue.services.ICatalogueService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.invoice_form.services.IInvoiceService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata carry no values, so the binding is unscoped and each get()
 * builds a separate view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VirtualUserCardSummaryViewModel_Factory implements Factory<VirtualUserCardSummaryViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<ICatalogueService> catalogueServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<AEPService> aepServiceProvider;

  public final Provider<IInvoiceService> invoiceServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  /**
   * Parameter order here matches the fields, create and newInstance. The AEP service sits between
   * content localization and invoice.
   */
  public VirtualUserCardSummaryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ICatalogueService> catalogueServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<AEPService> aepServiceProvider, Provider<IInvoiceService> invoiceServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.catalogueServiceProvider = catalogueServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.aepServiceProvider = aepServiceProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  @Override
  public VirtualUserCardSummaryViewModel get() {
    // Arguments are evaluated left to right, so the Providers are called in field order. Each
    // value must land in the constructor parameter of the matching type.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), catalogueServiceProvider.get(), contentLocalizationServiceProvider.get(), aepServiceProvider.get(), invoiceServiceProvider.get(), featureTogglingServiceProvider.get(), ssoServiceProvider.get());
  }

  public static VirtualUserCardSummaryViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ICatalogueService> catalogueServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<AEPService> aepServiceProvider, Provider<IInvoiceService> invoiceServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    return new VirtualUserCardSummaryViewModel_Factory(applicationProvider, savedStateHandleProvider, catalogueServiceProvider, contentLocalizationServiceProvider, aepServiceProvider, invoiceServiceProvider, featureTogglingServiceProvider, ssoServiceProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, in the constructor's order, ending
   * with the feature toggling and SSO services.
   */
  public static VirtualUserCardSummaryViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ICatalogueService catalogueService,
      IContentLocalizationService contentLocalizationService, AEPService aepService,
      IInvoiceService invoiceService, IFeatureTogglingService featureTogglingService,
      ISSOService ssoService) {
    return new VirtualUserCardSummaryViewModel(application, savedStateHandle, catalogueService, contentLocalizationService, aepService, invoiceService, featureTogglingService, ssoService);
  }
}
