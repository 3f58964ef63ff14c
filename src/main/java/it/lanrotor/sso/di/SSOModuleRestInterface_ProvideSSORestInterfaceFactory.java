/*
 * Supplies the SSORestInterface by handing the base OkHttpClient to the provideSSORestInterface
 * method of the SSOModuleRestInterface object. The metadata records singleton scope and no
 * qualifier, so reuse of one instance comes from the scoping applied around this factory, not from
 * the factory itself.
 */
package it.lanrotor.sso.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.sso.repository.oldSSO.SSORestInterface;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SSOModuleRestInterface_ProvideSSORestInterfaceFactory implements Factory<SSORestInterface> {
  /**
   * The client is resolved on each get call, not when the factory is created.
   */
  public final Provider<OkHttpClient> baseClientProvider;

  public SSOModuleRestInterface_ProvideSSORestInterfaceFactory(
      Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public SSORestInterface get() {
    // Each call fetches a client and builds a new interface through the module.
    return provideSSORestInterface(baseClientProvider.get());
  }

  public static SSOModuleRestInterface_ProvideSSORestInterfaceFactory create(
      Provider<OkHttpClient> baseClientProvider) {
    return new SSOModuleRestInterface_ProvideSSORestInterfaceFactory(baseClientProvider);
  }

  public static SSORestInterface provideSSORestInterface(OkHttpClient baseClient) {
    // A null from the module method throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(SSOModuleRestInterface.INSTANCE.provideSSORestInterface(baseClient));
  }
}
