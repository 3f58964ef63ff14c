/*
 * Fills BuyActivity's injectable fields from five Providers held since construction. Dagger gets
 * an instance through create or the constructor, then calls injectMembers on each activity.
 * injectMembers pulls one value from each provider and passes it to a static setter that assigns
 * the matching field. The SSO service goes through ForegroundControlActivity_MembersInjector's
 * setter. The other four setters live here and are public static, so other injector code can call
 * them directly.
 */
package it.dalrodor.app.ui.buy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.ui.activity.ForegroundControlActivity_MembersInjector;
import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.sso.service.SSOService;
import it.lanrotor.thank_you_page.services.IThankYouPageService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyActivity_MembersInjector implements MembersInjector<BuyActivity> {
  /**
   * Each provider is read once per injectMembers call, so injecting two activities calls get()
   * twice on every provider.
   */
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IAnalytics> analyticsProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IThankYouPageService> thankYouPageServiceProvider;

  public BuyActivity_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.thankYouPageServiceProvider = thankYouPageServiceProvider;
  }

  /**
   * create and the constructor do the same thing; create only returns the constructor's result
   * typed as MembersInjector<BuyActivity>.
   */
  public static MembersInjector<BuyActivity> create(Provider<SSOService> ssoServiceProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider) {
    return new BuyActivity_MembersInjector(ssoServiceProvider, analyticsProvider, contentLocalizationServiceProvider, authenticationServiceProvider, thankYouPageServiceProvider);
  }

  @Override
  public void injectMembers(BuyActivity instance) {
    // Fields are set in this order, and if a provider's get() throws, the fields after it keep
    // whatever they held before. For example, an exception from analyticsProvider leaves the
    // localization, authentication and thank-you page services unset.
    ForegroundControlActivity_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectThankYouPageService(instance, thankYouPageServiceProvider.get());
  }

  /**
   * Assigns the field named in the annotation directly, with no null check, so a null argument is
   * stored as is.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.BuyActivity.analytics")
  public static void injectAnalytics(BuyActivity instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.BuyActivity.contentLocalizationService")
  public static void injectContentLocalizationService(BuyActivity instance,
      IContentLocalizationService contentLocalizationService) {
    instance.contentLocalizationService = contentLocalizationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.BuyActivity.authenticationService")
  public static void injectAuthenticationService(BuyActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.BuyActivity.thankYouPageService")
  public static void injectThankYouPageService(BuyActivity instance,
      IThankYouPageService thankYouPageService) {
    instance.thankYouPageService = thankYouPageService;
  }
}
