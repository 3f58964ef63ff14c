/*
 * Dagger factory that builds FeaturesToggleRepository from a provider of the REST interface it
 * depends on. get() resolves the provider and hands the result to newInstance, which calls the
 * constructor directly.
 */
package it.lanrotor.repository.repositories.featuresToggling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeaturesToggleRepository_Factory implements Factory<FeaturesToggleRepository> {
  public final Provider<FeaturesToggleRestInterface> restInterfaceProvider;

  public FeaturesToggleRepository_Factory(Provider<FeaturesToggleRestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public FeaturesToggleRepository get() {
    // The provider is queried on every call and a new repository is constructed each time, so this
    // factory itself caches nothing.
    return newInstance(restInterfaceProvider.get());
  }

  public static FeaturesToggleRepository_Factory create(
      Provider<FeaturesToggleRestInterface> restInterfaceProvider) {
    return new FeaturesToggleRepository_Factory(restInterfaceProvider);
  }

  public static FeaturesToggleRepository newInstance(
      FeaturesToggleRestInterface restInterface) {
    return new FeaturesToggleRepository(restInterface);
  }
}
