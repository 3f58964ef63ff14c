/*
 * Supplies ShippingAddressViewModel instances from five providers, one for each constructor
 * dependency, and resolves them only when get is called. create wraps the providers in a factory.
 * get reads each provider once, in constructor order, and passes the values to newInstance, which
 * calls the view model constructor. The factory keeps no built view model, so whether two get
 * calls share dependencies depends on what each provider returns.
 */
package it.lanrotor.buyUserCard.shippingAddressForm.viewModels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.buyUserCard.service.addressValidation.IAddressValidationService;
import it.lanrotor.catalogue.repositories.ICatalogueRepository;
import it.lanrotor.services.placeService.IPlaceService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShippingAddressViewModel_Factory implements Factory<ShippingAddressViewModel> {
    public final Provider<Application> applicationProvider;

    /**
     * Resolved on each get call rather than stored as a value, so each build receives whatever
     * handle the provider yields at that moment.
     */
    public final Provider<SavedStateHandle> handleProvider;

    public final Provider<ICatalogueRepository> catalogueRepositoryProvider;

    public final Provider<IAddressValidationService> addressValidationServiceProvider;

    public final Provider<IPlaceService> placeServiceProvider;

    /**
     * Only stores the providers; no dependency is resolved while the factory is being built.
     */
    public ShippingAddressViewModel_Factory(Provider<Application> applicationProvider,
            Provider<SavedStateHandle> handleProvider,
            Provider<ICatalogueRepository> catalogueRepositoryProvider,
            Provider<IAddressValidationService> addressValidationServiceProvider,
            Provider<IPlaceService> placeServiceProvider) {
        this.applicationProvider = applicationProvider;
        this.handleProvider = handleProvider;
        this.catalogueRepositoryProvider = catalogueRepositoryProvider;
        this.addressValidationServiceProvider = addressValidationServiceProvider;
        this.placeServiceProvider = placeServiceProvider;
    }

    @Override
    public ShippingAddressViewModel get() {
        // Providers are read left to right in constructor order. If a provider throws,
        // construction stops at that point: later providers are not read and the view model
        // constructor does not run.
        return newInstance(applicationProvider.get(), handleProvider.get(), catalogueRepositoryProvider.get(), addressValidationServiceProvider.get(), placeServiceProvider.get());
    }

    /**
     * Static entry point the graph uses to obtain a factory; it performs the same field
     * assignments as the constructor.
     */
    public static ShippingAddressViewModel_Factory create(
            Provider<Application> applicationProvider,
            Provider<SavedStateHandle> handleProvider,
            Provider<ICatalogueRepository> catalogueRepositoryProvider,
            Provider<IAddressValidationService> addressValidationServiceProvider,
            Provider<IPlaceService> placeServiceProvider) {
        return new ShippingAddressViewModel_Factory(applicationProvider, handleProvider, catalogueRepositoryProvider, addressValidationServiceProvider, placeServiceProvider);
    }

    /**
     * Bypasses every provider, so a caller can pass ready-made dependencies, including a
     * hand-built SavedStateHandle.
     */
    public static ShippingAddressViewModel newInstance(Application application,
            SavedStateHandle handle, ICatalogueRepository catalogueRepository,
            IAddressValidationService addressValidationService, IPlaceService placeService) {
        return new ShippingAddressViewModel(application, handle, catalogueRepository, addressValidationService, placeService);
    }
}
