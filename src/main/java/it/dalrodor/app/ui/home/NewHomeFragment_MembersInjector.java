/*
 * Fills five fields of a NewHomeFragment (feature toggling, order history, SSO, onboarding and
 * analytics) from providers captured at construction. injectMembers calls get() once on each
 * provider and passes the result to the matching static method, which writes the field directly.
 * This means those fields must be reachable from this package. The static methods can also be
 * called on their own to set a single service on a fragment.
 */
package it.dalrodor.app.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.onboarding.services.IOnboardingService;
import it.lanrotor.orderhistory.services.IOrderHistoryService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewHomeFragment_MembersInjector implements MembersInjector<NewHomeFragment> {
  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  /**
   * The name follows the fragment field orderHistory, not the service type, so injectOrderHistory
   * writes NewHomeFragment.orderHistory.
   */
  public final Provider<IOrderHistoryService> orderHistoryProvider;

  /**
   * This is typed on the ISSOService interface, whereas the activity injector supplies the
   * concrete SSOService.
   */
  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IOnboardingService> onboardingServiceProvider;

  public final Provider<IAnalytics> analyticsProvider;

  public NewHomeFragment_MembersInjector(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IOrderHistoryService> orderHistoryProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IOnboardingService> onboardingServiceProvider,
      Provider<IAnalytics> analyticsProvider) {
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.orderHistoryProvider = orderHistoryProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.onboardingServiceProvider = onboardingServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Arguments are passed straight through in constructor order. Since each has a distinct Provider
   * type, passing them in a mismatched order does not compile.
   */
  public static MembersInjector<NewHomeFragment> create(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IOrderHistoryService> orderHistoryProvider, Provider<ISSOService> ssoServiceProvider,
      Provider<IOnboardingService> onboardingServiceProvider, Provider<IAnalytics> analyticsProvider) {
    return new NewHomeFragment_MembersInjector(featureTogglingServiceProvider, orderHistoryProvider, ssoServiceProvider, onboardingServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(NewHomeFragment instance) {
    // Providers are queried in declaration order. If one get() throws, the earlier fields are
    // already assigned and the later ones stay unset.
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectOrderHistory(instance, orderHistoryProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
    injectOnboardingService(instance, onboardingServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.home.NewHomeFragment.featureTogglingService")
  public static void injectFeatureTogglingService(NewHomeFragment instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.home.NewHomeFragment.orderHistory")
  public static void injectOrderHistory(NewHomeFragment instance,
      IOrderHistoryService orderHistory) {
    instance.orderHistory = orderHistory;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.home.NewHomeFragment.ssoService")
  public static void injectSsoService(NewHomeFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.home.NewHomeFragment.onboardingService")
  public static void injectOnboardingService(NewHomeFragment instance,
      IOnboardingService onboardingService) {
    instance.onboardingService = onboardingService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.home.NewHomeFragment.analytics")
  public static void injectAnalytics(NewHomeFragment instance, IAnalytics analytics) {
    // Overwrites any analytics instance already present. Calling injectMembers again replaces all
    // five fields with fresh get() results.
    instance.analytics = analytics;
  }
}
