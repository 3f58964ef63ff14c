/*
 * Sets TNLoginAzureFragment's analytics field from a provider, the step that the fragment's Hilt
 * injector performs during injection.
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
public final class TNLoginAzureFragment_MembersInjector implements MembersInjector<TNLoginAzureFragment> {
  public final Provider<IAnalytics> analyticsProvider;

  public TNLoginAzureFragment_MembersInjector(Provider<IAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TNLoginAzureFragment> create(
      Provider<IAnalytics> analyticsProvider) {
    return new TNLoginAzureFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(TNLoginAzureFragment instance) {
    // Asks the provider for a value on every injection, so scoping decides whether instances are
    // shared.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.fragment.TNLoginAzureFragment.analytics")
  public static void injectAnalytics(TNLoginAzureFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
