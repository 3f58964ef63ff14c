/*
 * Fills BuyCarnetDetailFragment's single injected field, ssoService, from an ISSOService provider;
 * injectMembers pulls one value per call and passes it to the static setter, which other code can
 * also call directly to assign the field without a provider.
 */
package it.dalrodor.app.ui.buy.carnet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BuyCarnetDetailFragment_MembersInjector implements MembersInjector<BuyCarnetDetailFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public BuyCarnetDetailFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<BuyCarnetDetailFragment> create(
      Provider<ISSOService> ssoServiceProvider) {
    return new BuyCarnetDetailFragment_MembersInjector(ssoServiceProvider);
  }

  @Override
  public void injectMembers(BuyCarnetDetailFragment instance) {
    // get() runs once per injection, so each fragment receives whatever the provider yields at
    // that moment.
    injectSsoService(instance, ssoServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.carnet.BuyCarnetDetailFragment.ssoService")
  public static void injectSsoService(BuyCarnetDetailFragment instance, ISSOService ssoService) {
    // A direct field write, so ssoService must stay non-private and reachable from this package.
    instance.ssoService = ssoService;
  }
}
