/*
 * Fills a TicketsFragment's injectable fields from four providers, reading each provider once per
 * injectMembers call. Three fields are written through the static setters of
 * MyTripsFragment_MembersInjector, and only featureToggleService is assigned by this class.
 * Whether the fragment shares service instances with other objects depends on the providers'
 * scopes, not on this class.
 */
package it.dalrodor.app.ui.tickets.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.services.featureToggling.FeatureTogglingService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  /**
   * The interface-typed provider and this concrete FeatureTogglingService provider feed two
   * different fields; this one goes to featureToggleService through injectFeatureToggleService.
   */
  public final Provider<FeatureTogglingService> featureToggleServiceProvider;

  public TicketsFragment_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<FeatureTogglingService> featureToggleServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  /**
   * Static equivalent of the constructor; the four providers are stored as given, with no null
   * checks and no resolution.
   */
  public static MembersInjector<TicketsFragment> create(Provider<SSOService> ssoServiceProvider,
          Provider<IAuthenticationService> authenticationServiceProvider,
          Provider<IFeatureTogglingService> featureTogglingServiceProvider,
          Provider<FeatureTogglingService> featureToggleServiceProvider) {
    return new TicketsFragment_MembersInjector(ssoServiceProvider, authenticationServiceProvider, featureTogglingServiceProvider, featureToggleServiceProvider);
  }

  /**
   * Fields are set in a fixed order: SSO service, authentication service, interface-typed feature
   * toggling, then the concrete feature toggle service.
   */
  @Override
  public void injectMembers(TicketsFragment instance) {
    MyTripsFragment_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    MyTripsFragment_MembersInjector.injectAuthenticationservice(instance, authenticationServiceProvider.get());
    MyTripsFragment_MembersInjector.injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectFeatureToggleService(instance, featureToggleServiceProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes; that field must stay
   * visible from this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.tickets.fragments.TicketsFragment.featureToggleService")
  public static void injectFeatureToggleService(TicketsFragment instance,
      FeatureTogglingService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }
}
