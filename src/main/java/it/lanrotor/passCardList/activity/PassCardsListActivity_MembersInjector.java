/*
 * Writes the feature toggling service into a PassCardsListActivity's field. The provider handed to
 * the constructor or to create is kept and asked for a service on each injectMembers call, and the
 * static helper then assigns that service straight to the field, which therefore cannot be
 * private.
 */
package it.lanrotor.passCardList.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.services.featureToggling.IFeatureTogglingService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PassCardsListActivity_MembersInjector implements MembersInjector<PassCardsListActivity> {
  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public PassCardsListActivity_MembersInjector(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
  }

  public static MembersInjector<PassCardsListActivity> create(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    return new PassCardsListActivity_MembersInjector(featureTogglingServiceProvider);
  }

  @Override
  public void injectMembers(PassCardsListActivity instance) {
    // get runs on every injection, so two activities share one service only if the provider hands
    // back the same object each time.
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
  }

  @InjectedFieldSignature("it.lanrotor.passCardList.activity.PassCardsListActivity.featureTogglingService")
  public static void injectFeatureTogglingService(PassCardsListActivity instance, IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }
}
