/*
 * Fills the SSO and feature-toggling fields of a PassListFragment through Dagger's MembersInjector
 * contract. Both providers are held from construction. Each call to injectMembers queries each
 * provider once, SSO first and then feature toggling, and writes the results straight into the
 * fragment's fields.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PassListFragment_MembersInjector implements MembersInjector<PassListFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public PassListFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
  }

  public static MembersInjector<PassListFragment> create(Provider<ISSOService> ssoServiceProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceProvider) {
    return new PassListFragment_MembersInjector(ssoServiceProvider, featureTogglingServiceProvider);
  }

  @Override
  public void injectMembers(PassListFragment instance) {
    // If the SSO provider throws, the fragment is left with neither field set. If the second
    // provider throws, ssoService is already assigned.
    injectSsoService(instance, ssoServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassListFragment.ssoService")
  public static void injectSsoService(PassListFragment instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.buy.pass.PassListFragment.featureTogglingService")
  public static void injectFeatureTogglingService(PassListFragment instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }
}
