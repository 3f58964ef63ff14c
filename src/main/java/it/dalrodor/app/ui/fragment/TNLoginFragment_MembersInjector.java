/*
 * Fills TNLoginFragment's analytics field with a value drawn from the provider, the work the
 * fragment's Hilt injection carries out.
 */
package it.dalrodor.app.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TNLoginFragment_MembersInjector implements MembersInjector<TNLoginFragment> {
  public final Provider<IAnalytics> analyticsProvider;

  public TNLoginFragment_MembersInjector(Provider<IAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TNLoginFragment> create(Provider<IAnalytics> analyticsProvider) {
    return new TNLoginFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(TNLoginFragment instance) {
    // Draws a value from the provider on each call; reuse depends on how IAnalytics is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.fragment.TNLoginFragment.analytics")
  public static void injectAnalytics(TNLoginFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
