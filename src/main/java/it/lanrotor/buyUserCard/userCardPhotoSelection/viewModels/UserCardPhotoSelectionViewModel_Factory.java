/*
 * Builds UserCardPhotoSelectionViewModel instances for Dagger. Four Providers are stored when the
 * factory is constructed. Each get() call pulls one value from every Provider and passes them to
 * newInstance, which calls the view model's constructor. The static create method wires the
 * factory the same way as the constructor. newInstance serves callers that already hold resolved
 * values. In get and newInstance, arguments must follow the constructor's parameter order:
 * application, saved state handle, catalogue service, content localization service.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.catalogue.services.ICatalogueService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata are empty, so the binding is unscoped and unqualified, and the
 * factory keeps no cached view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCardPhotoSelectionViewModel_Factory implements Factory<UserCardPhotoSelectionViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<ICatalogueService> catalogueServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  public UserCardPhotoSelectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ICatalogueService> catalogueServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.catalogueServiceProvider = catalogueServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
  }

  @Override
  public UserCardPhotoSelectionViewModel get() {
    // The Providers are queried on every call, left to right, so each call yields a new view
    // model. Whether the injected services are shared across calls depends on how their own
    // Providers are scoped.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), catalogueServiceProvider.get(), contentLocalizationServiceProvider.get());
  }

  public static UserCardPhotoSelectionViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ICatalogueService> catalogueServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider) {
    return new UserCardPhotoSelectionViewModel_Factory(applicationProvider, savedStateHandleProvider, catalogueServiceProvider, contentLocalizationServiceProvider);
  }

  public static UserCardPhotoSelectionViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ICatalogueService catalogueService,
      IContentLocalizationService contentLocalizationService) {
    return new UserCardPhotoSelectionViewModel(application, savedStateHandle, catalogueService, contentLocalizationService);
  }
}
