/*
 * Lets the app component obtain the feature-toggle repository. get() resolves the Retrofit
 * interface from its provider, and the static method hands it to
 * RepositoryModule.provideFeatureFlagService. The empty @QualifierMetadata means no qualifier is
 * involved. The Singleton scope recorded above is applied by the component, which keeps the first
 * result.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRestInterface;
import it.lanrotor.repository.repositories.featuresToggling.IFeaturesToggleRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideFeatureFlagServiceFactory implements Factory<IFeaturesToggleRepository> {
  /**
   * This is resolved only inside get(), so the REST interface is not built until the repository is
   * requested.
   */
  public final Provider<FeaturesToggleRestInterface> featuresToggleRestInterfaceProvider;

  public RepositoryModule_ProvideFeatureFlagServiceFactory(Provider<FeaturesToggleRestInterface> featuresToggleRestInterfaceProvider) {
    this.featuresToggleRestInterfaceProvider = featuresToggleRestInterfaceProvider;
  }

  @Override
  public IFeaturesToggleRepository get() {
    return provideFeatureFlagService(featuresToggleRestInterfaceProvider.get());
  }

  public static RepositoryModule_ProvideFeatureFlagServiceFactory create(Provider<FeaturesToggleRestInterface> featuresToggleRestInterfaceProvider) {
    return new RepositoryModule_ProvideFeatureFlagServiceFactory(featuresToggleRestInterfaceProvider);
  }

  public static IFeaturesToggleRepository provideFeatureFlagService(FeaturesToggleRestInterface featuresToggleRestInterface) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFeatureFlagService(featuresToggleRestInterface));
  }
}
