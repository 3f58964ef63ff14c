/*
 * Hands Hilt the address-validation repository. get() fetches the Retrofit interface from
 * restInterfaceProvider and passes it to the static provideGoogleAPIsAddressValidationRepository,
 * which calls the provider method on RepositoryModule's object instance. The component applies the
 * recorded Singleton scope around this factory, so every injection of the repository interface
 * receives the same object.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.addressValidation.GoogleAPisAddressValidationRestInterface;
import it.lanrotor.repository.repositories.addressValidation.IGoogleAPIsAddressValidationRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideGoogleAPIsAddressValidationRepositoryFactory implements Factory<IGoogleAPIsAddressValidationRepository> {
  /**
   * Holds a provider rather than the interface, so the interface is resolved only when get() runs.
   */
  public final Provider<GoogleAPisAddressValidationRestInterface> restInterfaceProvider;

  public RepositoryModule_ProvideGoogleAPIsAddressValidationRepositoryFactory(Provider<GoogleAPisAddressValidationRestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public IGoogleAPIsAddressValidationRepository get() {
    return provideGoogleAPIsAddressValidationRepository(restInterfaceProvider.get());
  }

  /**
   * create only stores the provider; nothing is built until get() is called.
   */
  public static RepositoryModule_ProvideGoogleAPIsAddressValidationRepositoryFactory create(Provider<GoogleAPisAddressValidationRestInterface> restInterfaceProvider) {
    return new RepositoryModule_ProvideGoogleAPIsAddressValidationRepositoryFactory(restInterfaceProvider);
  }

  public static IGoogleAPIsAddressValidationRepository provideGoogleAPIsAddressValidationRepository(GoogleAPisAddressValidationRestInterface restInterface) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGoogleAPIsAddressValidationRepository(restInterface));
  }
}
