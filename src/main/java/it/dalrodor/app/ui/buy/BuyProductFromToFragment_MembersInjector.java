/*
 * Sets BuyProductFromToFragment's authenticationService field. create wraps the given provider in
 * a new injector, and each injectMembers call then takes one service from that provider and
 * assigns it through the public static setter.
 */
package it.dalrodor.app.ui.buy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyProductFromToFragment_MembersInjector implements MembersInjector<BuyProductFromToFragment> {
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public BuyProductFromToFragment_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<BuyProductFromToFragment> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new BuyProductFromToFragment_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(BuyProductFromToFragment instance) {
    // The provider is read on each call and not cached, so this injector holds no service instance
    // of its own.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.BuyProductFromToFragment.authenticationService")
  public static void injectAuthenticationService(BuyProductFromToFragment instance,
      IAuthenticationService authenticationService) {
    // The value is stored without a null check.
    instance.authenticationService = authenticationService;
  }
}
