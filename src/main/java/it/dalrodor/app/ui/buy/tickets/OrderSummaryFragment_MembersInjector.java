/*
 * Fills the six injected fields of an OrderSummaryFragment from Dagger providers. The constructor,
 * or the equivalent create factory, stores one provider per field. injectMembers then pulls a
 * value from each provider in a fixed order and hands it to a static setter that assigns one
 * field. The setters can also be called alone with a ready value, and the versionName String is
 * qualified by @Named("versionName").
 */
package it.dalrodor.app.ui.buy.tickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.orderhistory.services.IOrderHistoryService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Records javax.inject.Named as the qualifier in use, matching the versionName setter.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OrderSummaryFragment_MembersInjector implements MembersInjector<OrderSummaryFragment> {
  /**
   * Each provider is queried on every injectMembers call; whether the same object comes back each
   * time depends on the binding, not on this class.
   */
  public final Provider<PaypalService> paypalServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IOrderHistoryService> orderHistoryServiceProvider;

  public final Provider<String> versionNameProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public OrderSummaryFragment_MembersInjector(Provider<PaypalService> paypalServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IOrderHistoryService> orderHistoryServiceProvider,
      Provider<String> versionNameProvider) {
    this.paypalServiceProvider = paypalServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.orderHistoryServiceProvider = orderHistoryServiceProvider;
    this.versionNameProvider = versionNameProvider;
  }

  /**
   * Equivalent to the constructor and takes the providers in the same order.
   */
  public static MembersInjector<OrderSummaryFragment> create(
      Provider<PaypalService> paypalServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IOrderHistoryService> orderHistoryServiceProvider,
      Provider<String> versionNameProvider) {
    return new OrderSummaryFragment_MembersInjector(paypalServiceProvider, featureTogglingServiceProvider, ssoServiceProvider, authenticationServiceProvider, orderHistoryServiceProvider, versionNameProvider);
  }

  @Override
  public void injectMembers(OrderSummaryFragment instance) {
    // Fields are set in this order, and a provider that throws stops the rest. For example, a
    // failing SSO provider leaves paypalService and featureTogglingService assigned but
    // ssoService, authenticationService, orderHistoryService and versionName untouched.
    injectPaypalService(instance, paypalServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectOrderHistoryService(instance, orderHistoryServiceProvider.get());
    injectVersionName(instance, versionNameProvider.get());
  }

  /**
   * Writes the field directly with no null check, so whatever the provider returned is stored as
   * is; the field must be visible from this package.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment.paypalService")
  public static void injectPaypalService(OrderSummaryFragment instance, PaypalService paypalService) {
    instance.paypalService = paypalService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment.featureTogglingService")
  public static void injectFeatureTogglingService(OrderSummaryFragment instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment.ssoService")
  public static void injectSsoService(OrderSummaryFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment.authenticationService")
  public static void injectAuthenticationService(OrderSummaryFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment.orderHistoryService")
  public static void injectOrderHistoryService(OrderSummaryFragment instance,
      IOrderHistoryService orderHistoryService) {
    instance.orderHistoryService = orderHistoryService;
  }

  /**
   * The qualifier here states which String binding this setter expects.
   */
  @Named("versionName")
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.OrderSummaryFragment.versionName")
  public static void injectVersionName(OrderSummaryFragment instance, String versionName) {
    instance.versionName = versionName;
  }
}
