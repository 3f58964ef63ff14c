/*
 * Fills seven service fields of a SupportSelectionFragment through Dagger's MembersInjector
 * contract. The providers are given once, through create or the constructor in matching order, and
 * kept final. injectMembers queries each provider once per call and writes the value straight into
 * the fragment field paired with it. Two of these fields hold an IAuthenticationService and differ
 * only in the case of one letter, so each has its own provider, inject method and field signature.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.aep.services.IDematerializedSubscriptionService;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.invoice_form.services.InvoiceService;
import it.lanrotor.sso.service.ISSOService;
import it.lanrotor.thank_you_page.services.IThankYouPageService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SupportSelectionFragment_MembersInjector implements MembersInjector<SupportSelectionFragment> {
  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  /**
   * This one is requested as the ISSOService interface, while the order-summary injectors in this
   * package ask for the concrete SSOService.
   */
  public final Provider<ISSOService> ssoServiceProvider;

  /**
   * Feeds the field authenticationservice, with a lower-case s. authenticationServiceProvider
   * below feeds authenticationService. Both have the same type, so the compiler cannot catch a
   * swap between them.
   */
  public final Provider<IAuthenticationService> authenticationserviceProvider;

  public final Provider<IDematerializedSubscriptionService> aepServiceProvider;

  public final Provider<InvoiceService> invoiceServiceProvider;

  /**
   * Second IAuthenticationService provider, paired with the camel-case field
   * authenticationService. Whether both providers return the same object depends on how that
   * binding is scoped.
   */
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IThankYouPageService> thankYouPageServiceProvider;

  /**
   * The third and sixth parameters share a type, so swapping them at a call site compiles and
   * crosses the two authentication fields without any error.
   */
  public SupportSelectionFragment_MembersInjector(
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationserviceProvider,
      Provider<IDematerializedSubscriptionService> aepServiceProvider,
      Provider<InvoiceService> invoiceServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider) {
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.authenticationserviceProvider = authenticationserviceProvider;
    this.aepServiceProvider = aepServiceProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.thankYouPageServiceProvider = thankYouPageServiceProvider;
  }

  /**
   * Forwards the arguments in the same order as the constructor, including the two same-typed
   * authentication providers in third and sixth position.
   */
  public static MembersInjector<SupportSelectionFragment> create(
      Provider<IContentLocalizationService> contentLocalizationServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<IAuthenticationService> authenticationserviceProvider,
      Provider<IDematerializedSubscriptionService> aepServiceProvider,
      Provider<InvoiceService> invoiceServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider) {
    return new SupportSelectionFragment_MembersInjector(contentLocalizationServiceProvider, ssoServiceProvider, authenticationserviceProvider, aepServiceProvider, invoiceServiceProvider, authenticationServiceProvider, thankYouPageServiceProvider);
  }

  @Override
  public void injectMembers(SupportSelectionFragment instance) {
    // Fields are written in this order. A provider that throws leaves the fields before it set and
    // the rest, down to thankYouPageService, unassigned.
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
    // The lower-case field is written here. The camel-case authenticationService is written three
    // steps later from its own provider.
    injectAuthenticationservice(instance, authenticationserviceProvider.get());
    injectAepService(instance, aepServiceProvider.get());
    injectInvoiceService(instance, invoiceServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectThankYouPageService(instance, thankYouPageServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.SupportSelectionFragment.contentLocalizationService")
  public static void injectContentLocalizationService(SupportSelectionFragment instance,
      IContentLocalizationService contentLocalizationService) {
    instance.contentLocalizationService = contentLocalizationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.SupportSelectionFragment.ssoService")
  public static void injectSsoService(SupportSelectionFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  /**
   * Signature strings are case-sensitive field names. This one targets authenticationservice and
   * the one further down targets authenticationService, and each must keep matching its field
   * exactly.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.SupportSelectionFragment.authenticationservice")
  public static void injectAuthenticationservice(SupportSelectionFragment instance,
      IAuthenticationService authenticationservice) {
    instance.authenticationservice = authenticationservice;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.SupportSelectionFragment.aepService")
  public static void injectAepService(SupportSelectionFragment instance,
      IDematerializedSubscriptionService aepService) {
    instance.aepService = aepService;
  }

  /**
   * InvoiceService is requested as a concrete class, so the binding must supply that exact class.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.SupportSelectionFragment.invoiceService")
  public static void injectInvoiceService(SupportSelectionFragment instance,
      InvoiceService invoiceService) {
    instance.invoiceService = invoiceService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.SupportSelectionFragment.authenticationService")
  public static void injectAuthenticationService(SupportSelectionFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.SupportSelectionFragment.thankYouPageService")
  public static void injectThankYouPageService(SupportSelectionFragment instance,
      IThankYouPageService thankYouPageService) {
    instance.thankYouPageService = thankYouPageService;
  }
}
