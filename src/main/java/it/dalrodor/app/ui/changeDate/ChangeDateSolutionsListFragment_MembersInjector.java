/*
 * Fills the SSO and authentication service fields of a ChangeDateSolutionsListFragment. The two
 * providers are stored at construction; each injectMembers call pulls a fresh value from both, SSO
 * first, and writes them through static setters that reach the fields directly and can also be
 * used alone.
 */
package it.dalrodor.app.ui.changeDate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChangeDateSolutionsListFragment_MembersInjector implements MembersInjector<ChangeDateSolutionsListFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  /**
   * Stores the providers only; values are fetched later, once per injectMembers call.
   */
  public ChangeDateSolutionsListFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<ChangeDateSolutionsListFragment> create(
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new ChangeDateSolutionsListFragment_MembersInjector(ssoServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(ChangeDateSolutionsListFragment instance) {
    // Whether the same service instance reaches several fragments is decided by each provider's
    // scope, not here.
    injectSsoService(instance, ssoServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.changeDate.ChangeDateSolutionsListFragment.ssoService")
  public static void injectSsoService(ChangeDateSolutionsListFragment instance,
      ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  /**
   * The annotation names the exact field the setter assigns.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.changeDate.ChangeDateSolutionsListFragment.authenticationService")
  public static void injectAuthenticationService(ChangeDateSolutionsListFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
