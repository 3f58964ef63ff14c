/*
 * Fills the two injected fields of an OrdersHistoryFragment from providers. The constructor, or
 * create, stores one provider per field. injectMembers then takes a value from each provider, the
 * SSO service first and then the authentication service, and writes it through the static setters.
 * The setters assign the fields directly, so those fields must stay visible to this package and
 * keep the names recorded in the InjectedFieldSignature annotations.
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
public final class OrdersHistoryFragment_MembersInjector implements MembersInjector<OrdersHistoryFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public OrdersHistoryFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<OrdersHistoryFragment> create(
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new OrdersHistoryFragment_MembersInjector(ssoServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(OrdersHistoryFragment instance) {
    // Calls get on both providers on every injection; whether that yields a fresh or a shared
    // instance depends on each provider's binding.
    injectSsoService(instance, ssoServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryFragment.ssoService")
  public static void injectSsoService(OrdersHistoryFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryFragment.authenticationService")
  public static void injectAuthenticationService(OrdersHistoryFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
