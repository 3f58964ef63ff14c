/*
 * Fills the injectable fields of a ConfirmationActivity. Both providers are captured at
 * construction, and each injectMembers call asks each one for a value and writes it through the
 * static setters, which can also be called alone to set a single field.
 */
package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.dataStore.RatingPreferences;
import it.lanrotor.analytics.IAnalytics;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ConfirmationActivity_MembersInjector implements MembersInjector<ConfirmationActivity> {
  public final Provider<IAnalytics> analyticsProvider;

  public final Provider<RatingPreferences> ratingPreferencesProvider;

  public ConfirmationActivity_MembersInjector(Provider<IAnalytics> analyticsProvider,
      Provider<RatingPreferences> ratingPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ratingPreferencesProvider = ratingPreferencesProvider;
  }

  public static MembersInjector<ConfirmationActivity> create(Provider<IAnalytics> analyticsProvider,
      Provider<RatingPreferences> ratingPreferencesProvider) {
    return new ConfirmationActivity_MembersInjector(analyticsProvider, ratingPreferencesProvider);
  }

  @Override
  public void injectMembers(ConfirmationActivity instance) {
    // Analytics is written before ratingPreferences, so if ratingPreferencesProvider.get throws,
    // analytics is already set but ratingPreferences is not.
    injectAnalytics(instance, analyticsProvider.get());
    injectRatingPreferences(instance, ratingPreferencesProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ConfirmationActivity.analytics")
  public static void injectAnalytics(ConfirmationActivity instance, IAnalytics analytics) {
    // This is a direct field write, so ConfirmationActivity.analytics must stay visible in this
    // package, and a null argument is stored as it is.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ConfirmationActivity.ratingPreferences")
  public static void injectRatingPreferences(ConfirmationActivity instance,
      RatingPreferences ratingPreferences) {
    instance.ratingPreferences = ratingPreferences;
  }
}
