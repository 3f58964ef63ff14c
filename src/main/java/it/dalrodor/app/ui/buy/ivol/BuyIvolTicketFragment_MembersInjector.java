/*
 * Fills the three injected fields of a BuyIvolTicketFragment: a selling-block service, an
 * authentication service and a content-localization service. Each field has its own provider,
 * passed in at construction or through create. injectMembers pulls one value from each provider
 * and hands it to a static setter that assigns the field directly, so those fields must stay
 * reachable from this package.
 */
package it.dalrodor.app.ui.buy.ivol;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.services.sellingBlock.SellingBlockService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BuyIvolTicketFragment_MembersInjector implements MembersInjector<BuyIvolTicketFragment> {
  public final Provider<SellingBlockService> sellingBlockServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

  /**
   * The providers are only stored here. Values are fetched later, each time injectMembers runs.
   */
  public BuyIvolTicketFragment_MembersInjector(
      Provider<SellingBlockService> sellingBlockServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider) {
    this.sellingBlockServiceProvider = sellingBlockServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
  }

  public static MembersInjector<BuyIvolTicketFragment> create(
      Provider<SellingBlockService> sellingBlockServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IContentLocalizationService> contentLocalizationServiceProvider) {
    return new BuyIvolTicketFragment_MembersInjector(sellingBlockServiceProvider, authenticationServiceProvider, contentLocalizationServiceProvider);
  }

  @Override
  public void injectMembers(BuyIvolTicketFragment instance) {
    // A fresh get() runs on every injection, so whether instances are shared depends on each
    // binding's scope. Fields are filled in the order selling block, authentication, localization;
    // if one provider throws, the fields after it stay unset.
    injectSellingBlockService(instance, sellingBlockServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectContentLocalizationService(instance, contentLocalizationServiceProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, so renaming the field means updating
   * it. Because the setter is public and static, the field can be set without building an
   * injector.
   */
  @InjectedFieldSignature("it.dalrodor.app.ui.buy.ivol.BuyIvolTicketFragment.sellingBlockService")
  public static void injectSellingBlockService(BuyIvolTicketFragment instance,
      SellingBlockService sellingBlockService) {
    instance.sellingBlockService = sellingBlockService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.ivol.BuyIvolTicketFragment.authenticationService")
  public static void injectAuthenticationService(BuyIvolTicketFragment instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.ivol.BuyIvolTicketFragment.contentLocalizationService")
  public static void injectContentLocalizationService(BuyIvolTicketFragment instance,
      IContentLocalizationService contentLocalizationService) {
    instance.contentLocalizationService = contentLocalizationService;
  }
}
