/*
 * Assigns the ssoService field of a CrowdingStatusConfirmFragment from a Provider of ISSOService.
 * injectMembers takes one value from the provider each time it runs and delegates to the static
 * injectSsoService. That method can also be called on its own to set the field without a provider.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class CrowdingStatusConfirmFragment_MembersInjector implements MembersInjector<CrowdingStatusConfirmFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public CrowdingStatusConfirmFragment_MembersInjector(Provider<ISSOService> ssoServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<CrowdingStatusConfirmFragment> create(
      Provider<ISSOService> ssoServiceProvider) {
    return new CrowdingStatusConfirmFragment_MembersInjector(ssoServiceProvider);
  }

  @Override
  public void injectMembers(CrowdingStatusConfirmFragment instance) {
    // The provider is queried per injection, so two fragments injected by one instance may or may
    // not share the service, depending on its binding.
    injectSsoService(instance, ssoServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusConfirmFragment.ssoService")
  public static void injectSsoService(CrowdingStatusConfirmFragment instance,
      ISSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
