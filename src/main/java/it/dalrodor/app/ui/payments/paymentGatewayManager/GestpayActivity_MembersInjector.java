/*
 * Fills GestpayActivity's two injected fields, an ISSOService and an IAuthenticationService, from
 * the providers it is built with. injectMembers takes one value from each provider and hands it to
 * the matching static setter, and each setter can also be called on its own.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GestpayActivity_MembersInjector implements MembersInjector<GestpayActivity> {
  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public GestpayActivity_MembersInjector(Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<GestpayActivity> create(
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new GestpayActivity_MembersInjector(ssoServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(GestpayActivity instance) {
    // Fields are set in this order; if the second provider throws, ssoService is already set while
    // authenticationService is not.
    injectSsoService(instance, ssoServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; assigning it directly
   * requires the field to be visible from this package.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayActivity.ssoService")
  public static void injectSsoService(GestpayActivity instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.payments.paymentGatewayManager.GestpayActivity.authenticationService")
  public static void injectAuthenticationService(GestpayActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
