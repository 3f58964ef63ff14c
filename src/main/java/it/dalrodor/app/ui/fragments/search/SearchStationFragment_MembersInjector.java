/*
 * Dagger members injector for SearchStationFragment: it holds a provider for the analytics
 * dependency and, on each injectMembers call, asks the provider for an instance and writes it into
 * the fragment's analytics field.
 */
package it.dalrodor.app.ui.fragments.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchStationFragment_MembersInjector implements MembersInjector<SearchStationFragment> {
  public final Provider<IAnalytics> analyticsProvider;

  public SearchStationFragment_MembersInjector(
      Provider<IAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SearchStationFragment> create(
      Provider<IAnalytics> analyticsProvider) {
    return new SearchStationFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SearchStationFragment instance) {
    // A new get() call happens on every injection, so whether fragments share one analytics
    // instance depends on the provider's binding.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.fragments.search.SearchStationFragment.analytics")
  public static void injectAnalytics(SearchStationFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
