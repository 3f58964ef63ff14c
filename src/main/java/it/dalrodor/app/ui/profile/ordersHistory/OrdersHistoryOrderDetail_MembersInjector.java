/*
 * Fills the two injected fields of an OrdersHistoryOrderDetail from providers. The constructor, or
 * create, keeps one provider per field. injectMembers then pulls a value from each, the SSO
 * service before the authentication service, and stores it through the static setters. Those
 * setters assign the fields directly, so the fields must remain package-visible and keep the names
 * given in the InjectedFieldSignature annotations.
 */
package it.dalrodor.app.ui.profile.ordersHistory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersHistoryOrderDetail_MembersInjector implements MembersInjector<OrdersHistoryOrderDetail> {
  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public OrdersHistoryOrderDetail_MembersInjector(Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<OrdersHistoryOrderDetail> create(
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new OrdersHistoryOrderDetail_MembersInjector(ssoServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(OrdersHistoryOrderDetail instance) {
    // Both providers are queried on each injection; whether a new or a shared instance comes back
    // depends on each provider's binding.
    injectSsoService(instance, ssoServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryOrderDetail.ssoService")
  public static void injectSsoService(OrdersHistoryOrderDetail instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryOrderDetail.authenticationService")
  public static void injectAuthenticationService(OrdersHistoryOrderDetail instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
