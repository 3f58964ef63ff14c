/*
 * Sets the SSO service field of a ForegroundControlActivity from a provider held since
 * construction, reading one value per injectMembers call.
 */
package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.sso.service.SSOService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ForegroundControlActivity_MembersInjector implements MembersInjector<ForegroundControlActivity> {
  public final Provider<SSOService> ssoServiceProvider;

  public ForegroundControlActivity_MembersInjector(Provider<SSOService> ssoServiceProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
  }

  public static MembersInjector<ForegroundControlActivity> create(
      Provider<SSOService> ssoServiceProvider) {
    return new ForegroundControlActivity_MembersInjector(ssoServiceProvider);
  }

  @Override
  public void injectMembers(ForegroundControlActivity instance) {
    injectSsoService(instance, ssoServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.ForegroundControlActivity.ssoService")
  public static void injectSsoService(ForegroundControlActivity instance, SSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
