/*
 * Fills the SSO and authentication service fields of a SolutionDetailFragment from two providers.
 * injectMembers takes one value from each provider on every call, SSO first and then
 * authentication, and passes them to static setters that write the fields directly. The setters
 * can also be called on their own.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SolutionDetailFragment_MembersInjector implements MembersInjector<SolutionDetailFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  /**
   * Keeps the providers as given; no value is fetched until injectMembers runs.
   */
  public SolutionDetailFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<SolutionDetailFragment> create(
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new SolutionDetailFragment_MembersInjector(ssoServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(SolutionDetailFragment instance) {
    // get() is called on every injection, so whether fragments share an instance depends on each
    // provider's scope.
    injectSsoService(instance, ssoServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  /**
   * Records the fully qualified field this setter writes.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment.ssoService")
  public static void injectSsoService(SolutionDetailFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment.authenticationService")
  public static void injectAuthenticationService(SolutionDetailFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
