/*
 * Fills the versionName and authenticationService fields of a SolutionsListFragment from two
 * providers stored at construction. Each injectMembers call reads both providers once and passes
 * the values to static setters that assign the fields directly.
 */
package it.dalrodor.app.ui.buy.tickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Names javax.inject.Named as the qualifier in use, matching versionName.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SolutionsListFragment_MembersInjector implements MembersInjector<SolutionsListFragment> {
  public final Provider<String> versionNameProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public SolutionsListFragment_MembersInjector(Provider<String> versionNameProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.versionNameProvider = versionNameProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<SolutionsListFragment> create(
      Provider<String> versionNameProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new SolutionsListFragment_MembersInjector(versionNameProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(SolutionsListFragment instance) {
    // versionName is set first, so if the authentication provider throws, versionName is already
    // assigned and authenticationService keeps its old value.
    injectVersionName(instance, versionNameProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @Named("versionName")
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.SolutionsListFragment.versionName")
  public static void injectVersionName(SolutionsListFragment instance,
      String versionName) {
    // A direct field write, so the field must be visible from this package.
    instance.versionName = versionName;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.SolutionsListFragment.authenticationService")
  public static void injectAuthenticationService(SolutionsListFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
