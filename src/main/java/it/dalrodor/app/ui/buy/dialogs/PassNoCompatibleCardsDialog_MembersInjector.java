/*
 * Fills the seven service fields of PassNoCompatibleCardsDialog from seven providers, one provider
 * per field. The constructor and create store the providers; injectMembers pulls one value from
 * each and hands it to a matching static setter that assigns the field directly. The setters can
 * also be called on their own to set a single field without going through a provider.
 */
package it.dalrodor.app.ui.buy.dialogs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.aep.services.AEPService;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService;
import it.lanrotor.invoice_form.services.InvoiceService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;
import it.lanrotor.thank_you_page.services.IThankYouPageService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PassNoCompatibleCardsDialog_MembersInjector implements MembersInjector<PassNoCompatibleCardsDialog> {
  /**
   * Each provider field holds the source for one dialog field and is read only in injectMembers,
   * so values are fetched at injection time rather than when this injector is built.
   */
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<ContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<InvoiceService> invoiceServiceProvider;

  public final Provider<AEPService> aepServiceProvider;

  public final Provider<IThankYouPageService> thankYouPageServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  /**
   * All seven parameter types differ, so passing providers in the wrong order fails to compile
   * rather than mixing up services.
   */
  public PassNoCompatibleCardsDialog_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<ContentLocalizationService> contentLocalizationServiceProvider,
      Provider<InvoiceService> invoiceServiceProvider, Provider<AEPService> aepServiceProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.aepServiceProvider = aepServiceProvider;
    this.thankYouPageServiceProvider = thankYouPageServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
  }

  /**
   * Static factory that just forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<PassNoCompatibleCardsDialog> create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider,
      Provider<ContentLocalizationService> contentLocalizationServiceProvider,
      Provider<InvoiceService> invoiceServiceProvider, Provider<AEPService> aepServiceProvider,
      Provider<IThankYouPageService> thankYouPageServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    return new PassNoCompatibleCardsDialog_MembersInjector(authenticationServiceProvider, ssoServiceProvider, contentLocalizationServiceProvider, invoiceServiceProvider, aepServiceProvider, thankYouPageServiceProvider, featureTogglingServiceProvider);
  }

  @Override
  public void injectMembers(PassNoCompatibleCardsDialog instance) {
    // Fields are set one after another in this order; if a provider's get() throws, the fields
    // already set keep their values and the later ones are left untouched. Each get() runs once
    // per call, so injecting the same dialog twice asks every provider again.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
    injectInvoiceService(instance, invoiceServiceProvider.get());
    injectAepService(instance, aepServiceProvider.get());
    injectThankYouPageService(instance, thankYouPageServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog.authenticationService")
  public static void injectAuthenticationService(PassNoCompatibleCardsDialog instance,
      IAuthenticationService authenticationService) {
    // Assigns the field directly, so authenticationService must not be private and must be visible
    // from this package.
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog.ssoService")
  public static void injectSsoService(PassNoCompatibleCardsDialog instance,
      ISSOService ssoService) {
    // Same direct assignment for ssoService; the value is stored exactly as given by the provider.
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog.contentLocalizationService")
  public static void injectContentLocalizationService(PassNoCompatibleCardsDialog instance,
      ContentLocalizationService contentLocalizationService) {
    // Stores whatever the provider returned; nothing is checked here before the assignment.
    instance.contentLocalizationService = contentLocalizationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog.invoiceService")
  public static void injectInvoiceService(PassNoCompatibleCardsDialog instance,
      InvoiceService invoiceService) {
    // Direct write of invoiceService, replacing any value the field already held.
    instance.invoiceService = invoiceService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog.aepService")
  public static void injectAepService(PassNoCompatibleCardsDialog instance, AEPService aepService) {
    // Direct write of aepService; calling this again overwrites the earlier value.
    instance.aepService = aepService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog.thankYouPageService")
  public static void injectThankYouPageService(PassNoCompatibleCardsDialog instance,
      IThankYouPageService thankYouPageService) {
    // Sets thankYouPageService directly, the same way as the other setters.
    instance.thankYouPageService = thankYouPageService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.dialogs.PassNoCompatibleCardsDialog.featureTogglingService")
  public static void injectFeatureTogglingService(PassNoCompatibleCardsDialog instance,
      IFeatureTogglingService featureTogglingService) {
    // Last field filled by injectMembers, so it is set only after the six before it succeed.
    instance.featureTogglingService = featureTogglingService;
  }
}
