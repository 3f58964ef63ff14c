/*
 * Sets BuyFragment's analytics and SSO service fields from two providers kept since construction.
 * injectMembers asks each provider for one value and hands it to the matching public static
 * setter, analytics first; the setters can also be called on their own.
 */
package it.dalrodor.app.ui.buy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyFragment_MembersInjector implements MembersInjector<BuyFragment> {
  public final Provider<IAnalytics> analyticsProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public BuyFragment_MembersInjector(Provider<IAnalytics> analyticsProvider,
      Provider<ISSOService> ssoServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<BuyFragment> create(Provider<IAnalytics> analyticsProvider,
      Provider<ISSOService> ssoServiceProvider) {
    return new BuyFragment_MembersInjector(analyticsProvider, ssoServiceProvider);
  }

  @Override
  public void injectMembers(BuyFragment instance) {
    // If analyticsProvider.get() throws, ssoService is not assigned because the second call never
    // runs.
    injectAnalytics(instance, analyticsProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.BuyFragment.analytics")
  public static void injectAnalytics(BuyFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * ssoService is typed as the ISSOService interface here, unlike the SSOService class that
   * BuyActivity's injector supplies.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.BuyFragment.ssoService")
  public static void injectSsoService(BuyFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
