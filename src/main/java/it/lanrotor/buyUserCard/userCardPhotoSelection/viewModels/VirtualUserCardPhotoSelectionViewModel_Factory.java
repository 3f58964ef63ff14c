/*
 * Builds VirtualUserCardPhotoSelectionViewModel instances for Dagger from seven Providers held in
 * final fields. Each get() call asks every Provider for a value and hands the results to
 * newInstance, which calls the view model's constructor directly. The static create method
 * performs the same wiring as the public constructor. newInstance can be used on its own when the
 * dependencies are already resolved. Besides the inputs shared with the non-virtual photo
 * selection factory, this factory also injects the dematerialized subscription, feature toggling
 * and SSO services.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.aep.services.IDematerializedSubscriptionService;
import it.lanrotor.catalogue.services.ICatalogueService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so Dagger treats the view model binding as unscoped and every
 * get() creates a fresh instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VirtualUserCardPhotoSelectionViewModel_Factory implements Factory<VirtualUserCardPhotoSelectionViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<ICatalogueService> catalogueServiceProvider;

  public final Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  /**
   * The constructor only stores the Providers. Nothing is resolved until get() runs, so a failing
   * dependency surfaces when the view model is created, not here.
   */
  public VirtualUserCardPhotoSelectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ICatalogueService> catalogueServiceProvider,
      Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.catalogueServiceProvider = catalogueServiceProvider;
    this.dematerializedSubscriptionServiceProvider = dematerializedSubscriptionServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  @Override
  public VirtualUserCardPhotoSelectionViewModel get() {
    // Java evaluates arguments left to right, so the Providers are queried in field order. Each
    // position must line up with the constructor parameter of the same type, ending with the SSO
    // service.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), catalogueServiceProvider.get(), dematerializedSubscriptionServiceProvider.get(), contentLocalizationServiceProvider.get(), featureTogglingServiceProvider.get(), ssoServiceProvider.get());
  }

  public static VirtualUserCardPhotoSelectionViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ICatalogueService> catalogueServiceProvider,
      Provider<IDematerializedSubscriptionService> dematerializedSubscriptionServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    return new VirtualUserCardPhotoSelectionViewModel_Factory(applicationProvider, savedStateHandleProvider, catalogueServiceProvider, dematerializedSubscriptionServiceProvider, contentLocalizationServiceProvider, featureTogglingServiceProvider, ssoServiceProvider);
  }

  /**
   * Takes already-resolved dependencies in the constructor's order, so a caller can build the view
   * model without any Provider.
   */
  public static VirtualUserCardPhotoSelectionViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ICatalogueService catalogueService,
      IDematerializedSubscriptionService dematerializedSubscriptionService,
      IContentLocalizationService contentLocalizationService,
      IFeatureTogglingService featureTogglingService, ISSOService ssoService) {
    return new VirtualUserCardPhotoSelectionViewModel(application, savedStateHandle, catalogueService, dematerializedSubscriptionService, contentLocalizationService, featureTogglingService, ssoService);
  }
}
