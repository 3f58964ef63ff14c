/*
 * Builds the CarnetRestInterface for the dependency graph from an OkHttpClient read through a
 * provider. The factory delegates to the provider method of the CarnetRepositoryInterfaceModule
 * object and rejects a null result. The Singleton scope metadata tells the component to keep one
 * instance, while this factory itself builds a new interface on every get.
 */
package it.lanrotor.carnetServiceRepository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.carnetServiceRepository.repository.CarnetRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CarnetRepositoryInterfaceModule_ProvideCarnetRestInterfaceFactory implements Factory<CarnetRestInterface> {
  public final Provider<OkHttpClient> baseClientProvider;

  public CarnetRepositoryInterfaceModule_ProvideCarnetRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public CarnetRestInterface get() {
    // Each call reads the client provider again; reuse of a single interface depends on the
    // component's scoping.
    return provideCarnetRestInterface(baseClientProvider.get());
  }

  public static CarnetRepositoryInterfaceModule_ProvideCarnetRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    return new CarnetRepositoryInterfaceModule_ProvideCarnetRestInterfaceFactory(baseClientProvider);
  }

  public static CarnetRestInterface provideCarnetRestInterface(OkHttpClient baseClient) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(CarnetRepositoryInterfaceModule.INSTANCE.provideCarnetRestInterface(baseClient));
  }
}
