/*
 * Sets the analytics field of a BackgroundLocationPermissionFragment from a Provider of
 * IAnalytics. injectMembers gets one value from the provider per call and hands it to the static
 * injectAnalytics. The static method assigns the field with no checks, so a null from the provider
 * is stored as is.
 */
package it.dalrodor.app.ui.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class BackgroundLocationPermissionFragment_MembersInjector implements MembersInjector<BackgroundLocationPermissionFragment> {
  private final Provider<IAnalytics> analyticsProvider;

  public BackgroundLocationPermissionFragment_MembersInjector(
      Provider<IAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BackgroundLocationPermissionFragment> create(
      Provider<IAnalytics> analyticsProvider) {
    return new BackgroundLocationPermissionFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BackgroundLocationPermissionFragment instance) {
    // The provider is read at injection time, not at construction, so one injector serves many
    // fragment instances.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.onboarding.BackgroundLocationPermissionFragment.analytics")
  public static void injectAnalytics(BackgroundLocationPermissionFragment instance,
      IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
