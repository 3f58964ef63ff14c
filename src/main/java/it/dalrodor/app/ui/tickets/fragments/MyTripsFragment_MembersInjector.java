/*
 * Fills the three injected fields of a MyTripsFragment from their providers. injectMembers takes
 * one value from each provider and writes it through a static setter per field. Those setters are
 * public and static, so PassesFragment_MembersInjector reuses them for the fields PassesFragment
 * inherits.
 */
package it.dalrodor.app.ui.tickets.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyTripsFragment_MembersInjector implements MembersInjector<MyTripsFragment> {
  /**
   * Queried on each injectMembers call. Whether that yields a new SSOService each time depends on
   * how the binding is scoped.
   */
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public MyTripsFragment_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the providers in the same order.
   */
  public static MembersInjector<MyTripsFragment> create(Provider<SSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    return new MyTripsFragment_MembersInjector(ssoServiceProvider, authenticationServiceProvider, featureTogglingServiceProvider);
  }

  @Override // dagger.MembersInjector
  public void injectMembers(MyTripsFragment instance) {
    injectSsoService(instance, ssoServiceProvider.get());
    injectAuthenticationservice(instance, authenticationServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
  }

  /**
   * The annotation records the field this setter writes. The name is kept exactly as declared,
   * including the lower-case "service" in authenticationservice below.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.tickets.fragments.MyTripsFragment.ssoService")
  public static void injectSsoService(MyTripsFragment instance, SSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.tickets.fragments.MyTripsFragment.authenticationservice")
  public static void injectAuthenticationservice(MyTripsFragment instance,
      IAuthenticationService authenticationservice) {
    instance.authenticationservice = authenticationservice;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.tickets.fragments.MyTripsFragment.featureTogglingService")
  public static void injectFeatureTogglingService(MyTripsFragment instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }
}
