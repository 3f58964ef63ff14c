/*
 * Sets a BuyMpxFragment's analytics and authenticationService fields from two providers kept since
 * construction. injectMembers pulls one value from each provider, analytics first, and passes it
 * to the matching static setter, which writes the field directly.
 */
package it.dalrodor.app.ui.buy.ticket;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.authentication.services.IAuthenticationService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyMpxFragment_MembersInjector implements MembersInjector<BuyMpxFragment> {
  public final Provider<IAnalytics> analyticsProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public BuyMpxFragment_MembersInjector(Provider<IAnalytics> analyticsProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<BuyMpxFragment> create(Provider<IAnalytics> analyticsProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new BuyMpxFragment_MembersInjector(analyticsProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(BuyMpxFragment instance) {
    // Values are fetched on every injectMembers call, so injecting the same instance twice calls
    // each provider twice.
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.ticket.BuyMpxFragment.analytics")
  public static void injectAnalytics(BuyMpxFragment instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.ticket.BuyMpxFragment.authenticationService")
  public static void injectAuthenticationService(BuyMpxFragment instance,
      IAuthenticationService authenticationService) {
    // There is no null check, so whatever value is passed in is stored.
    instance.authenticationService = authenticationService;
  }
}
