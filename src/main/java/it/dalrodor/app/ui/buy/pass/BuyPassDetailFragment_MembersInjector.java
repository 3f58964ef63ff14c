/*
 * Fills the seven service fields of a BuyPassDetailFragment from Dagger providers. The
 * constructor, or create, stores one provider per dependency without calling it. injectMembers
 * then calls get() on each provider in a fixed order and passes each result to a matching static
 * setter, which writes the fragment field directly. Because the setters assign fields from another
 * class in the same package, those fields in BuyPassDetailFragment cannot be private. The static
 * setters can also be called on their own to set a single field.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.aep.services.IDematerializedSubscriptionService;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService;
import it.lanrotor.invoice_form.services.InvoiceService;
import it.lanrotor.repository.RepositoryManager;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyPassDetailFragment_MembersInjector implements MembersInjector<BuyPassDetailFragment> {
  /**
   * Providers are kept rather than instances, so every injectMembers call asks them again; whether
   * that yields a fresh or a shared object depends on how each type is bound.
   */
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<ContentLocalizationService> contentLocalizationServiceProvider;

  public final Provider<InvoiceService> invoiceServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<SSOService> ssoServiceProvider;

  /**
   * Supplies the IDematerializedSubscriptionService that ends up in the fragment's aepService
   * field.
   */
  public final Provider<IDematerializedSubscriptionService> aepServiceProvider;

  /**
   * Only stores the providers, so nothing is built until injectMembers runs; a null provider is
   * not checked here and would only fail when its get() is called.
   */
  public BuyPassDetailFragment_MembersInjector(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ContentLocalizationService> contentLocalizationServiceProvider,
      Provider<InvoiceService> invoiceServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<SSOService> ssoServiceProvider,
      Provider<IDematerializedSubscriptionService> aepServiceProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
    this.aepServiceProvider = aepServiceProvider;
  }

  /**
   * Takes the providers in the same order as the constructor; since all seven parameter types
   * differ, two of them cannot be swapped by mistake.
   */
  public static MembersInjector<BuyPassDetailFragment> create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ContentLocalizationService> contentLocalizationServiceProvider,
      Provider<InvoiceService> invoiceServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<SSOService> ssoServiceProvider,
      Provider<IDematerializedSubscriptionService> aepServiceProvider) {
    return new BuyPassDetailFragment_MembersInjector(repositoryManagerProvider, authenticationServiceProvider, contentLocalizationServiceProvider, invoiceServiceProvider, featureTogglingServiceProvider, ssoServiceProvider, aepServiceProvider);
  }

  /**
   * Fields are filled in declaration order; if a provider throws, the fields set before it keep
   * their values and the later ones are left as they were.
   */
  @Override
  public void injectMembers(BuyPassDetailFragment instance) {
    injectRepositoryManager(instance, repositoryManagerProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
    injectInvoiceService(instance, invoiceServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
    injectAepService(instance, aepServiceProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes; the value is assigned as
   * given, null included.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment.repositoryManager")
  public static void injectRepositoryManager(BuyPassDetailFragment instance,
      RepositoryManager repositoryManager) {
    instance.repositoryManager = repositoryManager;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment.authenticationService")
  public static void injectAuthenticationService(BuyPassDetailFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment.contentLocalizationService")
  public static void injectContentLocalizationService(BuyPassDetailFragment instance,
      ContentLocalizationService contentLocalizationService) {
    instance.contentLocalizationService = contentLocalizationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment.invoiceService")
  public static void injectInvoiceService(BuyPassDetailFragment instance,
      InvoiceService invoiceService) {
    instance.invoiceService = invoiceService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment.featureTogglingService")
  public static void injectFeatureTogglingService(BuyPassDetailFragment instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment.ssoService")
  public static void injectSsoService(BuyPassDetailFragment instance, SSOService ssoService) {
    instance.ssoService = ssoService;
  }

  /**
   * The target field is named aepService although its type is IDematerializedSubscriptionService.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment.aepService")
  public static void injectAepService(BuyPassDetailFragment instance,
      IDematerializedSubscriptionService aepService) {
    instance.aepService = aepService;
  }
}
