/*
 * Sets the feature toggling service on a PhonePassWithPassesActivity: the provider stored at
 * construction is queried once per injectMembers call, and its result is assigned directly to the
 * activity's field, so that field cannot be private.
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
public final class PhonePassWithPassesActivity_MembersInjector implements MembersInjector<PhonePassWithPassesActivity> {
  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public PhonePassWithPassesActivity_MembersInjector(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
  }

  public static MembersInjector<PhonePassWithPassesActivity> create(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    return new PhonePassWithPassesActivity_MembersInjector(featureTogglingServiceProvider);
  }

  @Override
  public void injectMembers(PhonePassWithPassesActivity instance) {
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
  }

  /**
   * The static helper can be called on its own with any service instance, skipping the provider,
   * which is how injectMembers uses it with the service it has just fetched.
   */
  @InjectedFieldSignature("it.lanrotor.passCardList.activity.PhonePassWithPassesActivity.featureTogglingService")
  public static void injectFeatureTogglingService(PhonePassWithPassesActivity instance, IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }
}
