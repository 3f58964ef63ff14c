/*
 * Fills seven service fields of a PassRenewalOrderSummaryActivity through Dagger's MembersInjector
 * contract. The providers are handed in once, through create or the constructor in the same order,
 * and kept final. injectMembers then asks each provider for a value once per call and writes it
 * straight into the activity field paired with it. Each static inject method writes a single
 * field, which lets a caller set one dependency with its own value.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.aep.services.IDematerializedSubscriptionService;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.orderhistory.services.IOrderHistoryService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.services.sellingBlock.SellingBlockService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PassRenewalOrderSummaryActivity_MembersInjector implements MembersInjector<PassRenewalOrderSummaryActivity> {
  /**
   * The provider is kept unresolved, and get is only called inside injectMembers. Building the
   * injector therefore obtains no service.
   */
  public final Provider<IDematerializedSubscriptionService> aepServiceProvider;

  public final Provider<IOrderHistoryService> orderHistoryServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  /**
   * SSOService and SellingBlockService are requested as concrete classes while the other five are
   * interfaces, so the bindings must supply those exact classes.
   */
  public final Provider<SSOService> ssoServiceProvider;

  /**
   * This provider feeds the activity field featureTogglingServiceManager, not a field named after
   * the provider.
   */
  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<SellingBlockService> sellingBlockServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  /**
   * The parameter order here fixes which provider feeds which field. create forwards its arguments
   * in the same order.
   */
  public PassRenewalOrderSummaryActivity_MembersInjector(
      Provider<IDematerializedSubscriptionService> aepServiceProvider,
      Provider<IOrderHistoryService> orderHistoryServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<SSOService> ssoServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<SellingBlockService> sellingBlockServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider) {
    this.aepServiceProvider = aepServiceProvider;
    this.orderHistoryServiceProvider = orderHistoryServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.sellingBlockServiceProvider = sellingBlockServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
  }

  /**
   * Static factory returning the interface type. It does nothing beyond calling the constructor.
   */
  public static MembersInjector<PassRenewalOrderSummaryActivity> create(
      Provider<IDematerializedSubscriptionService> aepServiceProvider,
      Provider<IOrderHistoryService> orderHistoryServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<SSOService> ssoServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<SellingBlockService> sellingBlockServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider) {
    return new PassRenewalOrderSummaryActivity_MembersInjector(aepServiceProvider, orderHistoryServiceProvider, authenticationServiceProvider, ssoServiceProvider, featureTogglingServiceProvider, sellingBlockServiceProvider, contentLocalizationServiceProvider);
  }

  @Override
  public void injectMembers(PassRenewalOrderSummaryActivity instance) {
    // Writes run top to bottom in this order. A provider that throws leaves the earlier fields set
    // and the later ones, down to contentLocalizationService, unassigned.
    injectAepService(instance, aepServiceProvider.get());
    injectOrderHistoryService(instance, orderHistoryServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
    // Provider and target names differ here: the value from featureTogglingServiceProvider goes
    // into featureTogglingServiceManager.
    injectFeatureTogglingServiceManager(instance, featureTogglingServiceProvider.get());
    injectSellingBlockService(instance, sellingBlockServiceProvider.get());
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
  }

  /**
   * The annotation string must name the target field exactly. If the field is renamed, this string
   * and the assignment below must both follow. The field must stay reachable from this package for
   * the assignment to compile.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity.aepService")
  public static void injectAepService(PassRenewalOrderSummaryActivity instance,
      IDematerializedSubscriptionService aepService) {
    // A null argument is stored as is, since this method does no checking of its own.
    instance.aepService = aepService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity.orderHistoryService")
  public static void injectOrderHistoryService(PassRenewalOrderSummaryActivity instance,
      IOrderHistoryService orderHistoryService) {
    instance.orderHistoryService = orderHistoryService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity.authenticationService")
  public static void injectAuthenticationService(PassRenewalOrderSummaryActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity.ssoService")
  public static void injectSsoService(PassRenewalOrderSummaryActivity instance,
      SSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity.featureTogglingServiceManager")
  public static void injectFeatureTogglingServiceManager(PassRenewalOrderSummaryActivity instance,
      IFeatureTogglingService featureTogglingServiceManager) {
    instance.featureTogglingServiceManager = featureTogglingServiceManager;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity.sellingBlockService")
  public static void injectSellingBlockService(PassRenewalOrderSummaryActivity instance,
      SellingBlockService sellingBlockService) {
    instance.sellingBlockService = sellingBlockService;
  }

  /**
   * This is the last field written by injectMembers, so it is the one left unset if any earlier
   * provider throws.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity.contentLocalizationService")
  public static void injectContentLocalizationService(PassRenewalOrderSummaryActivity instance,
      IContentLocalizationService contentLocalizationService) {
    instance.contentLocalizationService = contentLocalizationService;
  }
}
