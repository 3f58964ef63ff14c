/*
 * Builds GartetroRepository objects for dependency injection by taking a GartetroRestInterface
 * from restInterfaceProvider and passing it to the repository constructor. get goes through the
 * static newInstance, and create wraps a provider in a new factory. No repository is cached here,
 * so each get call returns a new one.
 */
package it.dalrodor.app.gartetro.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GartetroRepository_Factory implements Factory<GartetroRepository> {
  public final Provider<GartetroRestInterface> restInterfaceProvider;

  public GartetroRepository_Factory(Provider<GartetroRestInterface> restInterfaceProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
  }

  @Override
  public GartetroRepository get() {
    return newInstance(restInterfaceProvider.get());
  }

  public static GartetroRepository_Factory create(Provider<GartetroRestInterface> restInterfaceProvider) {
    return new GartetroRepository_Factory(restInterfaceProvider);
  }

  /**
   * Callers that already hold a rest interface can build a repository here without any provider.
   */
  public static GartetroRepository newInstance(GartetroRestInterface restInterface) {
    return new GartetroRepository(restInterface);
  }
}
