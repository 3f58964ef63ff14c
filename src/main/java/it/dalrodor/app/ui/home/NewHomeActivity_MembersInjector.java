/*
 * Fills four fields of a NewHomeActivity from providers captured at construction. injectMembers
 * calls get() on each provider once, in a fixed order, and assigns the result. Three fields go
 * through the static methods here, while the SSO service goes through
 * ForegroundControlActivity_MembersInjector. Each static method only assigns one field, so it can
 * also be called directly with a chosen instance.
 */
package it.dalrodor.app.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.ui.activity.ForegroundControlActivity_MembersInjector;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewHomeActivity_MembersInjector implements MembersInjector<NewHomeActivity> {
  /**
   * The provider fields are final and set once. Whether each get() returns a new or shared
   * instance depends on the binding's scope, not on this class.
   */
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public NewHomeActivity_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
  }

  /**
   * Static factory taking its arguments in the constructor's order. It adds no checks, so a null
   * provider surfaces only when injectMembers calls get() on it.
   */
  public static MembersInjector<NewHomeActivity> create(Provider<SSOService> ssoServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    return new NewHomeActivity_MembersInjector(ssoServiceProvider, contentLocalizationServiceProvider, authenticationServiceProvider, featureTogglingServiceProvider);
  }

  @Override
  public void injectMembers(NewHomeActivity instance) {
    // The SSO service is assigned through the ForegroundControlActivity injector rather than a
    // method here. Being first, its provider is queried before the other three.
    ForegroundControlActivity_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.home.NewHomeActivity.contentLocalizationService")
  public static void injectContentLocalizationService(NewHomeActivity instance,
      IContentLocalizationService contentLocalizationService) {
    // Plain assignment with no null check, so a null service replaces any value already set.
    instance.contentLocalizationService = contentLocalizationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.home.NewHomeActivity.authenticationService")
  public static void injectAuthenticationService(NewHomeActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.home.NewHomeActivity.featureTogglingService")
  public static void injectFeatureTogglingService(NewHomeActivity instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }
}
