/*
 * Fills a PassChoiceFragment's analytics field through Dagger's MembersInjector contract. The
 * IAnalytics provider is stored at construction and is only asked for a value when injectMembers
 * runs.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PassChoiceFragment_MembersInjector implements MembersInjector<PassChoiceFragment> {
  public final Provider<IAnalytics> analyticsProvider;

  public PassChoiceFragment_MembersInjector(Provider<IAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PassChoiceFragment> create(
      Provider<IAnalytics> analyticsProvider) {
    return new PassChoiceFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PassChoiceFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassChoiceFragment.analytics")
  public static void injectAnalytics(PassChoiceFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
