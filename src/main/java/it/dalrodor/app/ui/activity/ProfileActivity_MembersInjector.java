/*
 * Fills ProfileActivity's injected members from twelve providers, one per dependency. create()
 * only stores the providers. Each injectMembers() call takes one value from every provider and
 * writes it into the matching field through a static helper. It starts with the sso service, whose
 * helper lives in ForegroundControlActivity_MembersInjector. The static helpers can also be called
 * on their own to set a single field. No value is checked for null, so whatever a provider returns
 * is assigned unchanged.
 */
package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.gartetro.service.IGartetroService;
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService;
import it.lanrotor.aep.services.AEPService;
import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService;
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService;
import it.lanrotor.invoice_form.services.InvoiceService;
import it.lanrotor.repository.repositories.ticket.repository.ITicketRepository;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.SSOService;
import it.lanrotor.thank_you_page.datastore.IThankYouPage;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * The injector holds providers rather than their values, so each injection asks for a value
   * again, and the binding's scope decides whether that is a new or a shared object.
   */
  public final Provider<SSOService> ssoServiceProvider;

  public final Provider<ITicketRepository> ticketRepositoryProvider;

  public final Provider<ICardsService> cardsServiceProvider;

  public final Provider<PaypalService> paypalServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<AEPService> aepServiceProvider;

  public final Provider<ContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<InvoiceService> invoiceServiceProvider;

  public final Provider<IThankYouPage> thankYouPageDataStoreProvider;

  public final Provider<IGartetroService> gartetroServiceProvider;

  public final Provider<IAnalytics> analyticsProvider;

  /**
   * Stores the twelve providers without calling any of them, so building the injector creates no
   * dependency.
   */
  public ProfileActivity_MembersInjector(Provider<SSOService> ssoServiceProvider,
      Provider<ITicketRepository> ticketRepositoryProvider,
      Provider<ICardsService> cardsServiceProvider, Provider<PaypalService> paypalServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<AEPService> aepServiceProvider,
      Provider<ContentLocalizationService> contentLocalizationServiceProvider,
      Provider<InvoiceService> invoiceServiceProvider,
      Provider<IThankYouPage> thankYouPageDataStoreProvider,
      Provider<IGartetroService> gartetroServiceProvider, Provider<IAnalytics> analyticsProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.paypalServiceProvider = paypalServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.aepServiceProvider = aepServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.thankYouPageDataStoreProvider = thankYouPageDataStoreProvider;
    this.gartetroServiceProvider = gartetroServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that passes its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<ProfileActivity> create(Provider<SSOService> ssoServiceProvider,
      Provider<ITicketRepository> ticketRepositoryProvider,
      Provider<ICardsService> cardsServiceProvider, Provider<PaypalService> paypalServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<AEPService> aepServiceProvider,
      Provider<ContentLocalizationService> contentLocalizationServiceProvider,
      Provider<InvoiceService> invoiceServiceProvider,
      Provider<IThankYouPage> thankYouPageDataStoreProvider,
      Provider<IGartetroService> gartetroServiceProvider, Provider<IAnalytics> analyticsProvider) {
    return new ProfileActivity_MembersInjector(ssoServiceProvider, ticketRepositoryProvider, cardsServiceProvider, paypalServiceProvider, authenticationServiceProvider, featureTogglingServiceProvider, aepServiceProvider, contentLocalizationServiceProvider, invoiceServiceProvider, thankYouPageDataStoreProvider, gartetroServiceProvider, analyticsProvider);
  }

  /**
   * Assigns the twelve fields in a fixed order, calling get() on each provider exactly once; if a
   * provider throws, every field after it in this order stays unset.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    // The sso field is set through ForegroundControlActivity_MembersInjector's helper rather than
    // one in this class, so ProfileActivity has to be accepted as that helper's argument.
    ForegroundControlActivity_MembersInjector.injectSsoService(instance, ssoServiceProvider.get());
    injectTicketRepository(instance, ticketRepositoryProvider.get());
    // The cards-service provider fills the field named cardService.
    injectCardService(instance, cardsServiceProvider.get());
    injectPaypalService(instance, paypalServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectAepService(instance, aepServiceProvider.get());
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
    injectInvoiceService(instance, invoiceServiceProvider.get());
    // The data-store provider fills the field named thankYouPageLocalRepository, so the provider
    // and field names differ for this dependency.
    injectThankYouPageLocalRepository(instance, thankYouPageDataStoreProvider.get());
    injectGartetroService(instance, gartetroServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static helper writes one field directly, so that field must remain accessible from this
   * package; the annotation records which field the helper targets.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.ticketRepository")
  public static void injectTicketRepository(ProfileActivity instance,
      ITicketRepository ticketRepository) {
    // Plain assignment: calling it again replaces the earlier value, and a null argument clears
    // the field.
    instance.ticketRepository = ticketRepository;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.cardService")
  public static void injectCardService(ProfileActivity instance, ICardsService cardService) {
    instance.cardService = cardService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.paypalService")
  public static void injectPaypalService(ProfileActivity instance, PaypalService paypalService) {
    instance.paypalService = paypalService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.authenticationService")
  public static void injectAuthenticationService(ProfileActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.featureTogglingService")
  public static void injectFeatureTogglingService(ProfileActivity instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.aepService")
  public static void injectAepService(ProfileActivity instance, AEPService aepService) {
    instance.aepService = aepService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.contentLocalizationService")
  public static void injectContentLocalizationService(ProfileActivity instance,
      ContentLocalizationService contentLocalizationService) {
    instance.contentLocalizationService = contentLocalizationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.invoiceService")
  public static void injectInvoiceService(ProfileActivity instance, InvoiceService invoiceService) {
    instance.invoiceService = invoiceService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.thankYouPageLocalRepository")
  public static void injectThankYouPageLocalRepository(ProfileActivity instance,
      IThankYouPage thankYouPageLocalRepository) {
    // The field receives the object typed IThankYouPage that the data-store provider supplied.
    instance.thankYouPageLocalRepository = thankYouPageLocalRepository;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.gartetroService")
  public static void injectGartetroService(ProfileActivity instance,
      IGartetroService gartetroService) {
    instance.gartetroService = gartetroService;
  }

  /**
   * Last of the twelve writes, so analytics is set only after every other member has been
   * assigned.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ProfileActivity.analytics")
  public static void injectAnalytics(ProfileActivity instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }
}
