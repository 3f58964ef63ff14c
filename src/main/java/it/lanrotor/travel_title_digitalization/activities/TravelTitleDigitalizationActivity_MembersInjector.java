/*
 * Sets the service field of a TravelTitleDigitalizationActivity from a provider. injectMembers()
 * fetches one service from the provider per call and hands it to the static setter. That setter
 * writes the field directly and can also be called with a service already in hand.
 */
package it.lanrotor.travel_title_digitalization.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.ITravelTitleDigitalizationService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TravelTitleDigitalizationActivity_MembersInjector implements MembersInjector<TravelTitleDigitalizationActivity> {
  public final Provider<ITravelTitleDigitalizationService> travelTitleDigitalizationServiceProvider;

  public TravelTitleDigitalizationActivity_MembersInjector(
      Provider<ITravelTitleDigitalizationService> travelTitleDigitalizationServiceProvider) {
    this.travelTitleDigitalizationServiceProvider = travelTitleDigitalizationServiceProvider;
  }

  public static MembersInjector<TravelTitleDigitalizationActivity> create(
      Provider<ITravelTitleDigitalizationService> travelTitleDigitalizationServiceProvider) {
    return new TravelTitleDigitalizationActivity_MembersInjector(travelTitleDigitalizationServiceProvider);
  }

  @Override
  public void injectMembers(TravelTitleDigitalizationActivity instance) {
    // get() is called on each injection, so whether activities share one service depends on the
    // provider's scope, not on this class.
    injectTravelTitleDigitalizationService(instance, travelTitleDigitalizationServiceProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the direct write needs that field to be
   * visible from this package.
   */
  @InjectedFieldSignature("it.lanrotor.travel_title_digitalization.activities.TravelTitleDigitalizationActivity.travelTitleDigitalizationService")
  public static void injectTravelTitleDigitalizationService(
      TravelTitleDigitalizationActivity instance,
      ITravelTitleDigitalizationService travelTitleDigitalizationService) {
    instance.travelTitleDigitalizationService = travelTitleDigitalizationService;
  }
}
