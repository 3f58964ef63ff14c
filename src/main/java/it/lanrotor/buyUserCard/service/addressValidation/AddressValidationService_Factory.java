/*
 * Builds AddressValidationService objects for the dependency graph. The graph passes a provider of
 * the address-validation repository to create. Each get call then pulls a repository from that
 * provider and hands it through newInstance to the service constructor.
 */
package it.lanrotor.buyUserCard.service.addressValidation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.addressValidation.IGoogleAPIsAddressValidationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressValidationService_Factory implements Factory<AddressValidationService> {
    /**
     * Holds the provider rather than a repository, so the repository is only looked up when get
     * runs.
     */
    public final Provider<IGoogleAPIsAddressValidationRepository> repositoryProvider;

    public AddressValidationService_Factory(
            Provider<IGoogleAPIsAddressValidationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddressValidationService get() {
        // Nothing is cached here; whether two calls share a repository depends only on what the
        // provider returns.
        return newInstance(repositoryProvider.get());
    }

    public static AddressValidationService_Factory create(
            Provider<IGoogleAPIsAddressValidationRepository> repositoryProvider) {
        return new AddressValidationService_Factory(repositoryProvider);
    }

    /**
     * Static path that skips the provider, for callers that already hold a repository.
     */
    public static AddressValidationService newInstance(
            IGoogleAPIsAddressValidationRepository repository) {
        return new AddressValidationService(repository);
    }
}
