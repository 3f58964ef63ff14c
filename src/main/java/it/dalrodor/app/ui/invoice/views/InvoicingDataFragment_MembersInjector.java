/*
 * Fills the ssoService field of an InvoicingDataFragment from a Provider of ISSOService.
 * injectMembers draws one value from the provider on each call and passes it to the static
 * injectSsoService. That method writes the field directly, so the field must be visible from this
 * package.
 */
package it.dalrodor.app.ui.invoice.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class InvoicingDataFragment_MembersInjector implements MembersInjector<InvoicingDataFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public InvoicingDataFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<InvoicingDataFragment> create(
      Provider<ISSOService> ssoServiceProvider) {
    return new InvoicingDataFragment_MembersInjector(ssoServiceProvider);
  }

  @Override
  public void injectMembers(InvoicingDataFragment instance) {
    // Each call asks the provider again; whether it gets the same object depends on how
    // ISSOService is bound.
    injectSsoService(instance, ssoServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.invoice.views.InvoicingDataFragment.ssoService")
  public static void injectSsoService(InvoicingDataFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
