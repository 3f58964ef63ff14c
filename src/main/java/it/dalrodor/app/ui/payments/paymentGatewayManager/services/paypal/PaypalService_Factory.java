/*
 * Builds PaypalService instances for Dagger by holding one Provider for each constructor
 * dependency. get() pulls a value from each provider and passes the three to the constructor
 * through newInstance. The static create method wraps three providers in a new factory, and
 * newInstance lets a caller that already holds the dependencies build the service directly.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.repository.services.purchasePaymentService.IPurchasePaymentRepository;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaypalService_Factory implements Factory<PaypalService> {
  /**
   * Each call to get() asks every provider again, so whether the repository, authentication and
   * SSO services are shared or new depends on how those providers are scoped.
   */
  public final Provider<IPurchasePaymentRepository> purchasePaymentRepositoryProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public PaypalService_Factory(
      Provider<IPurchasePaymentRepository> purchasePaymentRepositoryProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    this.purchasePaymentRepositoryProvider = purchasePaymentRepositoryProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  @Override
  public PaypalService get() {
    // Argument order must match the PaypalService constructor: repository, then authentication
    // service, then SSO service.
    return newInstance(purchasePaymentRepositoryProvider.get(), authenticationServiceProvider.get(), ssoServiceProvider.get());
  }

  public static PaypalService_Factory create(
      Provider<IPurchasePaymentRepository> purchasePaymentRepositoryProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    return new PaypalService_Factory(purchasePaymentRepositoryProvider, authenticationServiceProvider, ssoServiceProvider);
  }

  public static PaypalService newInstance(IPurchasePaymentRepository purchasePaymentRepository,
      IAuthenticationService authenticationService, ISSOService ssoService) {
    return new PaypalService(purchasePaymentRepository, authenticationService, ssoService);
  }
}
