/*
 * Supplies the CatalogueRestInterface by calling provideCatalogueRestInterface on a
 * CatalogueRestInterfaces module instance, with a client from the OkHttpClient provider. Unlike
 * the object modules, this module is an ordinary object that the factory receives once and
 * forwards on each get. The Singleton scope metadata leaves keeping a single result to the
 * component.
 */
package it.lanrotor.catalogue.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.catalogue.repositories.CatalogueRestInterface;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CatalogueRestInterfaces_ProvideCatalogueRestInterfaceFactory implements Factory<CatalogueRestInterface> {
  /**
   * Kept for the factory's lifetime, so the same module object serves every get call.
   */
  public final CatalogueRestInterfaces module;

  public final Provider<OkHttpClient> baseClientProvider;

  public CatalogueRestInterfaces_ProvideCatalogueRestInterfaceFactory(
      CatalogueRestInterfaces module, Provider<OkHttpClient> baseClientProvider) {
    this.module = module;
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public CatalogueRestInterface get() {
    // The client provider is read on each call, before the module method runs.
    return provideCatalogueRestInterface(module, baseClientProvider.get());
  }

  public static CatalogueRestInterfaces_ProvideCatalogueRestInterfaceFactory create(
      CatalogueRestInterfaces module, Provider<OkHttpClient> baseClientProvider) {
    return new CatalogueRestInterfaces_ProvideCatalogueRestInterfaceFactory(module, baseClientProvider);
  }

  // CatalogueRestInterfaces is a class module, so the component passes the instance it holds.
  public static CatalogueRestInterface provideCatalogueRestInterface(
      CatalogueRestInterfaces instance, OkHttpClient baseClient) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogueRestInterface(baseClient));
  }
}
