/*
 * Dagger members injector that sets the fragment's authentication service field and its SSO
 * service field from providers. injectMembers asks each provider once per call and writes the
 * result through a static setter, authentication first, then SSO. The static setters can also be
 * called directly with instances that are already resolved.
 */
package it.dalrodor.app.ui.qrCode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class QrCodeTicketDetailsFragment_MembersInjector implements MembersInjector<QrCodeTicketDetailsFragment> {
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public QrCodeTicketDetailsFragment_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<QrCodeTicketDetailsFragment> create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    return new QrCodeTicketDetailsFragment_MembersInjector(authenticationServiceProvider, ssoServiceProvider);
  }

  @Override
  public void injectMembers(QrCodeTicketDetailsFragment instance) {
    // Calling get on each call means an unscoped binding gives every injected fragment its own
    // instance, while a scoped binding returns the shared one.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
  }

  /**
   * The annotation names the exact field written; that field must not be private, or this direct
   * assignment from the same package would not compile.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsFragment.authenticationService")
  public static void injectAuthenticationService(QrCodeTicketDetailsFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsFragment.ssoService")
  public static void injectSsoService(QrCodeTicketDetailsFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
