/*
 * Fills the injected fields of a PassesFragment. It sets the three it inherits from
 * MyTripsFragment through that class's static setters, then its own analytics field. The
 * constructor takes one provider per field in that same order. injectMembers asks each provider
 * for a value on every call.
 */
package it.dalrodor.app.ui.tickets.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PassesFragment_MembersInjector implements MembersInjector<PassesFragment> {
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  /**
   * Only field here without a matching setter on MyTripsFragment_MembersInjector, since analytics
   * is declared on PassesFragment itself.
   */
  public final Provider<IAnalytics> analyticsProvider;

  public PassesFragment_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IAnalytics> analyticsProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that forwards the four providers to the constructor in the same order.
   */
  public static MembersInjector<PassesFragment> create(Provider<SSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IAnalytics> analyticsProvider) {
    return new PassesFragment_MembersInjector(ssoServiceProvider, authenticationServiceProvider, featureTogglingServiceProvider, analyticsProvider);
  }

  @Override // dagger.MembersInjector
  public void injectMembers(PassesFragment instance) {
    // Inherited fields are filled first, through the superclass setters, so the PassesFragment
    // injector never duplicates that logic. A provider failing here leaves analytics unset.
    MyTripsFragment_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    MyTripsFragment_MembersInjector.injectAuthenticationservice(instance, authenticationServiceProvider.get());
    MyTripsFragment_MembersInjector.injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.tickets.fragments.PassesFragment.analytics")
  public static void injectAnalytics(PassesFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
