/*
 * Sets BuyProductFragment's ssoService field. injectMembers takes one value from the provider held
 * since construction and stores it through the public static setter, which other code can also
 * call directly.
 */
package it.dalrodor.app.ui.buy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyProductFragment_MembersInjector implements MembersInjector<BuyProductFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public BuyProductFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<BuyProductFragment> create(
      Provider<ISSOService> ssoServiceProvider) {
    return new BuyProductFragment_MembersInjector(ssoServiceProvider);
  }

  @Override
  public void injectMembers(BuyProductFragment instance) {
    // get() runs on every injectMembers call, so injecting the same fragment twice asks the
    // provider twice and overwrites the field.
    injectSsoService(instance, ssoServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.BuyProductFragment.ssoService")
  public static void injectSsoService(BuyProductFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
