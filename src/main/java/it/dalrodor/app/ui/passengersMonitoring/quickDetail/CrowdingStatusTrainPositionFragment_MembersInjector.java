/*
 * Sets the ssoService field of a CrowdingStatusTrainPositionFragment from a Provider of
 * ISSOService. injectMembers reads the provider once per call and passes the result to the static
 * injectSsoService. That method writes straight into the field, which therefore cannot be private.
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
public final class CrowdingStatusTrainPositionFragment_MembersInjector implements MembersInjector<CrowdingStatusTrainPositionFragment> {
  public final Provider<ISSOService> ssoServiceProvider;

  public CrowdingStatusTrainPositionFragment_MembersInjector(
      Provider<ISSOService> ssoServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<CrowdingStatusTrainPositionFragment> create(
      Provider<ISSOService> ssoServiceProvider) {
    return new CrowdingStatusTrainPositionFragment_MembersInjector(ssoServiceProvider);
  }

  @Override
  public void injectMembers(CrowdingStatusTrainPositionFragment instance) {
    // The value comes from the provider at the moment of injection, not when this injector is
    // built by create or the constructor.
    injectSsoService(instance, ssoServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment.ssoService")
  public static void injectSsoService(CrowdingStatusTrainPositionFragment instance,
      ISSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
