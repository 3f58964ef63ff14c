/*
 * Dagger members injector for RatingFragment. It stores providers for IAnalytics and
 * IRatingPreferences, and on injectMembers takes one value from each and writes it into the
 * fragment's analytics and ratingPreferences fields.
 */
package it.dalrodor.app.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.dataStore.IRatingPreferences;
import it.lanrotor.analytics.IAnalytics;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  public final Provider<IAnalytics> analyticsProvider;

  public final Provider<IRatingPreferences> ratingPreferencesProvider;

  public RatingFragment_MembersInjector(Provider<IAnalytics> analyticsProvider,
      Provider<IRatingPreferences> ratingPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ratingPreferencesProvider = ratingPreferencesProvider;
  }

  /**
   * Same as the constructor. Providers are stored, not invoked, so nothing is resolved until
   * injection.
   */
  public static MembersInjector<RatingFragment> create(Provider<IAnalytics> analyticsProvider,
      Provider<IRatingPreferences> ratingPreferencesProvider) {
    return new RatingFragment_MembersInjector(analyticsProvider, ratingPreferencesProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // Each injection asks the providers again, so whether the fragment gets a shared or a fresh
    // instance depends on the bindings' scope.
    injectAnalytics(instance, analyticsProvider.get());
    injectRatingPreferences(instance, ratingPreferencesProvider.get());
  }

  /**
   * These static setters assign the fields directly, so both fields must stay visible to this
   * package.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.fragments.RatingFragment.analytics")
  public static void injectAnalytics(RatingFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.fragments.RatingFragment.ratingPreferences")
  public static void injectRatingPreferences(RatingFragment instance,
      IRatingPreferences ratingPreferences) {
    instance.ratingPreferences = ratingPreferences;
  }
}
