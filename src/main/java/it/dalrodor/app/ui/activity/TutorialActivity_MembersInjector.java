/*
 * Fills the two injected fields of a TutorialActivity, the authentication service and the
 * IGartetroService, from their providers. injectMembers asks each provider for a value on every
 * call and hands it to the matching static setter, which assigns the activity field directly. The
 * static setters can also be called on their own with a ready value, without building an injector.
 */
package it.dalrodor.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.dalrodor.app.gartetro.service.IGartetroService;
import it.lanrotor.authentication.services.IAuthenticationService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public final Provider<IGartetroService> gartetroServiceProvider;

  public TutorialActivity_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IGartetroService> gartetroServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.gartetroServiceProvider = gartetroServiceProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IGartetroService> gartetroServiceProvider) {
    return new TutorialActivity_MembersInjector(authenticationServiceProvider, gartetroServiceProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Authentication service is set before the Gartetro service; whether get() returns a new or a
    // shared instance depends on the provider's binding, not on this class.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectGartetroService(instance, gartetroServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.TutorialActivity.authenticationService")
  public static void injectAuthenticationService(TutorialActivity instance,
      IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.activity.TutorialActivity.gartetroService")
  public static void injectGartetroService(TutorialActivity instance,
      IGartetroService gartetroService) {
    instance.gartetroService = gartetroService;
  }
}
