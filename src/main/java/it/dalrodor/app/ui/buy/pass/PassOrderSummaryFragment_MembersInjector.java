/*
 * Fills six service fields of a PassOrderSummaryFragment through Dagger's MembersInjector
 * contract. The providers are passed in once and kept in final fields. Nothing is resolved until
 * injectMembers runs; it then queries every provider once per call and writes each value straight
 * into the matching fragment field. The static create factory and the constructor take the
 * providers in the same order. Each static inject method sets one field, so another caller can
 * fill a single field with its own value.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService;
import it.lanrotor.aep.services.IDematerializedSubscriptionService;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.services.sellingBlock.SellingBlockService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PassOrderSummaryFragment_MembersInjector implements MembersInjector<PassOrderSummaryFragment> {
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  /**
   * PaypalService, SSOService and SellingBlockService are requested as concrete classes rather
   * than interfaces, so the graph must bind those exact classes.
   */
  public final Provider<PaypalService> paypalServiceProvider;

  public final Provider<IDematerializedSubscriptionService> aepServiceProvider;

  public final Provider<SSOService> ssoServiceProvider;

  /**
   * This provider feeds the fragment field featureTogglingServiceManager. The provider and field
   * names differ, so pair them by the inject call, not by name.
   */
  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<SellingBlockService> sellingBlockServiceProvider;

  public PassOrderSummaryFragment_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<PaypalService> paypalServiceProvider,
      Provider<IDematerializedSubscriptionService> aepServiceProvider,
      Provider<SSOService> ssoServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<SellingBlockService> sellingBlockServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.paypalServiceProvider = paypalServiceProvider;
    this.aepServiceProvider = aepServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.sellingBlockServiceProvider = sellingBlockServiceProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<PassOrderSummaryFragment> create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<PaypalService> paypalServiceProvider,
      Provider<IDematerializedSubscriptionService> aepServiceProvider,
      Provider<SSOService> ssoServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<SellingBlockService> sellingBlockServiceProvider) {
    return new PassOrderSummaryFragment_MembersInjector(authenticationServiceProvider, paypalServiceProvider, aepServiceProvider, ssoServiceProvider, featureTogglingServiceProvider, sellingBlockServiceProvider);
  }

  @Override
  public void injectMembers(PassOrderSummaryFragment instance) {
    // Fields are assigned in this fixed order. If one provider throws, the fields before it stay
    // set and the ones after it stay untouched.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectPaypalService(instance, paypalServiceProvider.get());
    injectAepService(instance, aepServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
    injectFeatureTogglingServiceManager(instance, featureTogglingServiceProvider.get());
    injectSellingBlockService(instance, sellingBlockServiceProvider.get());
  }

  /**
   * The annotation string names the exact field written below. Renaming the field in the fragment
   * means changing both. The field must also stay visible from this package for the direct write
   * to compile.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment.authenticationService")
  public static void injectAuthenticationService(PassOrderSummaryFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment.paypalService")
  public static void injectPaypalService(PassOrderSummaryFragment instance,
      PaypalService paypalService) {
    instance.paypalService = paypalService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment.aepService")
  public static void injectAepService(PassOrderSummaryFragment instance,
      IDematerializedSubscriptionService aepService) {
    instance.aepService = aepService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment.ssoService")
  public static void injectSsoService(PassOrderSummaryFragment instance, SSOService ssoService) {
    instance.ssoService = ssoService;
  }

  /**
   * Writes the value obtained from featureTogglingServiceProvider. It is the fifth of the six
   * assignments made by injectMembers.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment.featureTogglingServiceManager")
  public static void injectFeatureTogglingServiceManager(PassOrderSummaryFragment instance,
      IFeatureTogglingService featureTogglingServiceManager) {
    instance.featureTogglingServiceManager = featureTogglingServiceManager;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassOrderSummaryFragment.sellingBlockService")
  public static void injectSellingBlockService(PassOrderSummaryFragment instance,
      SellingBlockService sellingBlockService) {
    instance.sellingBlockService = sellingBlockService;
  }
}
