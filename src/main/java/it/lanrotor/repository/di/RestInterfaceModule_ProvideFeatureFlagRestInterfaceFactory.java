/*
 * Produces the feature-toggle Retrofit interface for Hilt. get() obtains the shared OkHttpClient
 * and routes it through the static provideFeatureFlagRestInterface into RestInterfaceModule's
 * object. This interface is what the feature-toggle repository factory resolves from its own
 * provider.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestInterfaceModule_ProvideFeatureFlagRestInterfaceFactory implements Factory<FeaturesToggleRestInterface> {
  public final Provider<OkHttpClient> baseClientProvider;

  public RestInterfaceModule_ProvideFeatureFlagRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public FeaturesToggleRestInterface get() {
    // Scoped by the component, so this runs once and later injections reuse its result.
    return provideFeatureFlagRestInterface(baseClientProvider.get());
  }

  public static RestInterfaceModule_ProvideFeatureFlagRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    return new RestInterfaceModule_ProvideFeatureFlagRestInterfaceFactory(baseClientProvider);
  }

  public static FeaturesToggleRestInterface provideFeatureFlagRestInterface(OkHttpClient baseClient) {
    // A null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.provideFeatureFlagRestInterface(baseClient));
  }
}
