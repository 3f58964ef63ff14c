/*
 * Fills SagaPaymentMethodsActivity's six injected fields: SSO, authentication, PayPal, feature
 * toggling, analytics and thank-you page services. Each dependency arrives as a Provider, stored
 * at construction, either directly or through the static create factory. injectMembers asks each
 * provider for one value and passes it to the static setter for that field, and each setter can
 * also be used on its own to set a single field.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService;
import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.services.featureToggling.FeatureTogglingService;
import it.lanrotor.sso.service.SSOService;
import it.lanrotor.thank_you_page.services.IThankYouPageService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SagaPaymentMethodsActivity_MembersInjector implements MembersInjector<SagaPaymentMethodsActivity> {
  /**
   * Typed as the concrete SSOService, whereas the Gestpay injector uses the ISSOService interface.
   */
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  /**
   * PaypalService comes from this app's own services package; the other five types come from
   * it.lanrotor packages.
   */
  public final Provider<PaypalService> paypalServiceProvider;

  public final Provider<FeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<IAnalytics> analyticsProvider;

  public final Provider<IThankYouPageService> thankYouPageServiceProvider;

  /**
   * Each Provider has a distinct type argument, so passing two arguments in the wrong order fails
   * to compile.
   */
  public SagaPaymentMethodsActivity_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<PaypalService> paypalServiceProvider,
      Provider<FeatureTogglingService> featureTogglingServiceProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.paypalServiceProvider = paypalServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.thankYouPageServiceProvider = thankYouPageServiceProvider;
  }

  public static MembersInjector<SagaPaymentMethodsActivity> create(
      Provider<SSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<PaypalService> paypalServiceProvider,
      Provider<FeatureTogglingService> featureTogglingServiceProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider) {
    // Only forwards to the constructor, keeping the same argument order.
    return new SagaPaymentMethodsActivity_MembersInjector(ssoServiceProvider, authenticationServiceProvider, paypalServiceProvider, featureTogglingServiceProvider, analyticsProvider, thankYouPageServiceProvider);
  }

  @Override
  public void injectMembers(SagaPaymentMethodsActivity instance) {
    // Values are taken and assigned in this order; if one provider throws, the fields before it
    // stay set and those after it keep their previous values.
    injectSsoService(instance, ssoServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectPaypalService(instance, paypalServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectThankYouPageService(instance, thankYouPageServiceProvider.get());
  }

  /**
   * Each setter only assigns the value it is given, so a null passed here is stored as null; the
   * annotation names the field written.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity.ssoService")
  public static void injectSsoService(SagaPaymentMethodsActivity instance, SSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity.authenticationService")
  public static void injectAuthenticationService(SagaPaymentMethodsActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity.paypalService")
  public static void injectPaypalService(SagaPaymentMethodsActivity instance,
      PaypalService paypalService) {
    instance.paypalService = paypalService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity.featureTogglingService")
  public static void injectFeatureTogglingService(SagaPaymentMethodsActivity instance,
      FeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  /**
   * This field is named analytics, without a Service suffix, as the signature string shows.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity.analytics")
  public static void injectAnalytics(SagaPaymentMethodsActivity instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Last setter called by injectMembers, so thankYouPageService is the final field set.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity.thankYouPageService")
  public static void injectThankYouPageService(SagaPaymentMethodsActivity instance,
      IThankYouPageService thankYouPageService) {
    instance.thankYouPageService = thankYouPageService;
  }
}
