/*
 * Fills a BuyTicketActivity's three injected fields from providers passed to create or the
 * constructor. injectMembers fetches and writes them in a fixed order: SSO service, then content
 * localization service, then authentication service.
 */
package it.dalrodor.app.ui.buy.tickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.ui.activity.ForegroundControlActivity_MembersInjector;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyTicketActivity_MembersInjector implements MembersInjector<BuyTicketActivity> {
  /**
   * Typed as the concrete SSOService, whereas BuyTicketFragment_MembersInjector supplies the
   * ISSOService interface.
   */
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public BuyTicketActivity_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  /**
   * Equivalent to the constructor, and the three providers must be given in this order.
   */
  public static MembersInjector<BuyTicketActivity> create(
      Provider<SSOService> ssoServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new BuyTicketActivity_MembersInjector(ssoServiceProvider, contentLocalizationServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(BuyTicketActivity instance) {
    // The SSO field is written by ForegroundControlActivity_MembersInjector's static setter rather
    // than one declared here, so that setter must keep accepting a BuyTicketActivity.
    ForegroundControlActivity_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.BuyTicketActivity.contentLocalizationService")
  public static void injectContentLocalizationService(BuyTicketActivity instance,
      IContentLocalizationService contentLocalizationService) {
    instance.contentLocalizationService = contentLocalizationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.tickets.BuyTicketActivity.authenticationService")
  public static void injectAuthenticationService(BuyTicketActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
