/*
 * Sets StationSearchActivity's one injected member, the feature-toggling service, which is stored
 * in a field named featureTogglingServiceManager. create() keeps the provider, and injectMembers()
 * reads it once per call.
 */
package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.services.featureToggling.IFeatureTogglingService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StationSearchActivity_MembersInjector implements MembersInjector<StationSearchActivity> {
  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  /**
   * Stores the provider only; nothing is fetched until injectMembers() runs.
   */
  public StationSearchActivity_MembersInjector(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
  }

  public static MembersInjector<StationSearchActivity> create(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    return new StationSearchActivity_MembersInjector(featureTogglingServiceProvider);
  }

  @Override
  public void injectMembers(StationSearchActivity instance) {
    // This is the only field written; no sso helper or other helper runs for this activity.
    injectFeatureTogglingServiceManager(instance, featureTogglingServiceProvider.get());
  }

  /**
   * Direct assignment, so the field must be reachable from this package; calling it again
   * overwrites the value.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.activity.StationSearchActivity.featureTogglingServiceManager")
  public static void injectFeatureTogglingServiceManager(StationSearchActivity instance,
      IFeatureTogglingService featureTogglingServiceManager) {
    instance.featureTogglingServiceManager = featureTogglingServiceManager;
  }
}
