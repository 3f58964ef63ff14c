/*
 * Sets RegistrationFullActivity's three injected members from their providers. create() only
 * stores the providers. injectMembers() then sets the sso service through
 * ForegroundControlActivity_MembersInjector's helper, followed by the place service and the
 * feature-toggling service through the two static helpers here. Each call to injectMembers() reads
 * every provider once.
 */
package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.services.placeService.PlaceService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationFullActivity_MembersInjector implements MembersInjector<RegistrationFullActivity> {
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<PlaceService> placeServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  /**
   * Keeps the providers uncalled, so no dependency is built until injectMembers() runs.
   */
  public RegistrationFullActivity_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<PlaceService> placeServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.placeServiceProvider = placeServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
  }

  public static MembersInjector<RegistrationFullActivity> create(
      Provider<SSOService> ssoServiceProvider, Provider<PlaceService> placeServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    return new RegistrationFullActivity_MembersInjector(ssoServiceProvider, placeServiceProvider, featureTogglingServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationFullActivity instance) {
    // The sso service comes first and uses the helper from
    // ForegroundControlActivity_MembersInjector; if its provider throws, the other two fields are
    // left unset.
    ForegroundControlActivity_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    injectPlaceService(instance, placeServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible within this package; a repeated call just
   * overwrites it.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.activity.RegistrationFullActivity.placeService")
  public static void injectPlaceService(RegistrationFullActivity instance,
      PlaceService placeService) {
    instance.placeService = placeService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.RegistrationFullActivity.featureTogglingService")
  public static void injectFeatureTogglingService(RegistrationFullActivity instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }
}
