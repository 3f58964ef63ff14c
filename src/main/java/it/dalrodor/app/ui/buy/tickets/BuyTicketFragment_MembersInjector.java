/*
 * Sets a BuyTicketFragment's ssoService field. The provider is stored at construction, and each
 * injectMembers call fetches one value from it and writes it through the static setter.
 */
package it.dalrodor.app.ui.buy.tickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyTicketFragment_MembersInjector implements MembersInjector<BuyTicketFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public BuyTicketFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<BuyTicketFragment> create(
      Provider<ISSOService> ssoServiceProvider) {
    return new BuyTicketFragment_MembersInjector(ssoServiceProvider);
  }

  @Override
  public void injectMembers(BuyTicketFragment instance) {
    injectSsoService(instance, ssoServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.BuyTicketFragment.ssoService")
  public static void injectSsoService(BuyTicketFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
