/*
 * Builds ProfileRepository instances for the dependency injection graph from an SSO service
 * provider and an authentication service provider. The graph calls create once to wrap the
 * providers and then calls get each time it needs a repository. newInstance builds a repository
 * directly from dependencies that are already at hand.
 */
package it.dalrodor.app.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public ProfileRepository_Factory(Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Asks both providers on every call and returns a new repository each time; whether the
    // services inside are shared depends on how the providers are scoped.
    return newInstance(ssoServiceProvider.get(), authenticationServiceProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new ProfileRepository_Factory(ssoServiceProvider, authenticationServiceProvider);
  }

  public static ProfileRepository newInstance(ISSOService ssoService,
      IAuthenticationService authenticationService) {
    return new ProfileRepository(ssoService, authenticationService);
  }
}
