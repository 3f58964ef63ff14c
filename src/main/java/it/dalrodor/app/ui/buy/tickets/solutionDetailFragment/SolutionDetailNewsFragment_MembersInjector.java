/*
 * Injects the single authenticationService field of a SolutionDetailNewsFragment. The provider is
 * stored at construction, and each injectMembers call fetches a value and assigns it through the
 * static setter.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;

import javax.inject.Provider;

/**
 * Left empty because no member here uses a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class SolutionDetailNewsFragment_MembersInjector implements MembersInjector<SolutionDetailNewsFragment> {
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public SolutionDetailNewsFragment_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<SolutionDetailNewsFragment> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new SolutionDetailNewsFragment_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(SolutionDetailNewsFragment instance) {
    // get() runs on every call, so calling injectMembers twice overwrites the field with whatever
    // the provider returns the second time.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailNewsFragment.authenticationService")
  public static void injectAuthenticationService(SolutionDetailNewsFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
