/*
 * Injects a DiscoveryActivity in two steps. The SSO service field, declared on
 * ForegroundControlActivity, is set through that class's injector, and then the analytics field is
 * set here, with one value read from each provider per injectMembers call.
 */
package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DiscoveryActivity_MembersInjector implements MembersInjector<DiscoveryActivity> {
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IAnalytics> analyticsProvider;

  public DiscoveryActivity_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IAnalytics> analyticsProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DiscoveryActivity> create(Provider<SSOService> ssoServiceProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new DiscoveryActivity_MembersInjector(ssoServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DiscoveryActivity instance) {
    // Reusing ForegroundControlActivity_MembersInjector writes the inherited field first and keeps
    // its setter in one place; this compiles only because DiscoveryActivity is a
    // ForegroundControlActivity.
    ForegroundControlActivity_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.DiscoveryActivity.analytics")
  public static void injectAnalytics(DiscoveryActivity instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
