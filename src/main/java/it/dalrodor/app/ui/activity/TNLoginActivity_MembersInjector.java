package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@QualifierMetadata({
})
@DaggerGenerated
public final class TNLoginActivity_MembersInjector implements MembersInjector<TNLoginActivity> {
  public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<ISSOService> ssoServiceProvider;

  public TNLoginActivity_MembersInjector(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.ssoServiceProvider = ssoServiceProvider;
  }

  // Factory used by generated component code; it is equivalent to calling the constructor.
  public static MembersInjector<TNLoginActivity> create(
      Provider<IFeatureTogglingService> featureTogglingServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<ISSOService> ssoServiceProvider) {
    return new TNLoginActivity_MembersInjector(featureTogglingServiceProvider, authenticationServiceProvider, ssoServiceProvider);
  }

  @Override
  public void injectMembers(TNLoginActivity instance) {
    // Fields are set in this order: feature toggling, then authentication, then SSO. Each
    // provider's get() runs right before its own assignment.
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectSsoService(instance, ssoServiceProvider.get());
  }

  // Writes the field directly, so TNLoginActivity.featureTogglingService must stay non-private for
  // this to compile.
  @InjectedFieldSignature("it.dalrodor.app.ui.activity.TNLoginActivity.featureTogglingService")
  public static void injectFeatureTogglingService(TNLoginActivity instance,
      IFeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.TNLoginActivity.authenticationService")
  public static void injectAuthenticationService(TNLoginActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.TNLoginActivity.ssoService")
  public static void injectSsoService(TNLoginActivity instance, ISSOService ssoService) {
    instance.ssoService = ssoService;
  }
}
