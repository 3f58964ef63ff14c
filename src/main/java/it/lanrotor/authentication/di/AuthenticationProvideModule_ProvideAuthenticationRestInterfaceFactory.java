/*
 * Supplies the authentication REST interface to the dependency graph: each get() takes an
 * OkHttpClient from the injected provider and hands it to AuthenticationProvideModule.INSTANCE,
 * rejecting a null result.
 */
package it.lanrotor.authentication.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.authentication.repositories.network.AuthenticationRestInterface;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationProvideModule_ProvideAuthenticationRestInterfaceFactory implements Factory<AuthenticationRestInterface> {
  /**
   * Held as a provider, so the client is requested on each get() rather than when the factory is
   * built.
   */
  public final Provider<OkHttpClient> baseClientProvider;

  public AuthenticationProvideModule_ProvideAuthenticationRestInterfaceFactory(
      Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public AuthenticationRestInterface get() {
    return provideAuthenticationRestInterface(baseClientProvider.get());
  }

  public static AuthenticationProvideModule_ProvideAuthenticationRestInterfaceFactory create(
      Provider<OkHttpClient> baseClientProvider) {
    return new AuthenticationProvideModule_ProvideAuthenticationRestInterfaceFactory(baseClientProvider);
  }

  public static AuthenticationRestInterface provideAuthenticationRestInterface(
      OkHttpClient baseClient) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no injection site receives null.
    return Preconditions.checkNotNullFromProvides(AuthenticationProvideModule.INSTANCE.provideAuthenticationRestInterface(baseClient));
  }
}
