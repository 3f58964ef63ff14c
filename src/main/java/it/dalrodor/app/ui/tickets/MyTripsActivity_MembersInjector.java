/*
 * Dagger members injector that writes an SSO service and a thank-you-page service into a my trips
 * activity. The SSO field is set through the static setter of
 * ForegroundControlActivity_MembersInjector. The thank-you-page field is set by this class's own
 * static method. Both values are resolved from their providers on each injectMembers call.
 */
package it.dalrodor.app.ui.tickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.ui.activity.ForegroundControlActivity_MembersInjector;
import it.lanrotor.sso.service.SSOService;
import it.lanrotor.thank_you_page.services.IThankYouPageService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyTripsActivity_MembersInjector implements MembersInjector<MyTripsActivity> {
  /**
   * Typed as the concrete SSOService class rather than the ISSOService interface, so the graph
   * must bind that class.
   */
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IThankYouPageService> thankYouPageServiceProvider;

  public MyTripsActivity_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.thankYouPageServiceProvider = thankYouPageServiceProvider;
  }

  public static MembersInjector<MyTripsActivity> create(Provider<SSOService> ssoServiceProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider) {
    return new MyTripsActivity_MembersInjector(ssoServiceProvider, thankYouPageServiceProvider);
  }

  @Override
  public void injectMembers(MyTripsActivity instance) {
    // The SSO field is set through ForegroundControlActivity's injector, which writes it as a
    // field of that type, and only then is the field this injector's own setter writes filled.
    ForegroundControlActivity_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    injectThankYouPageService(instance, thankYouPageServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.tickets.MyTripsActivity.thankYouPageService")
  public static void injectThankYouPageService(MyTripsActivity instance,
      IThankYouPageService thankYouPageService) {
    instance.thankYouPageService = thankYouPageService;
  }
}
