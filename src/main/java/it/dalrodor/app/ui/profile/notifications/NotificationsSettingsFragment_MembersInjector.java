/*
 * Sets the authentication service field on a NotificationsSettingsFragment. The instance method
 * pulls a value from the provider on each call and passes it to the static setter, which writes
 * the field directly.
 */
package it.dalrodor.app.ui.profile.notifications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationsSettingsFragment_MembersInjector implements MembersInjector<NotificationsSettingsFragment> {
  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public NotificationsSettingsFragment_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<NotificationsSettingsFragment> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new NotificationsSettingsFragment_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsFragment instance) {
    // Because get() runs on every call, two fragments may receive the same service or different
    // ones, depending on the provider's scope.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.ui.profile.notifications.NotificationsSettingsFragment.authenticationService")
  public static void injectAuthenticationService(NotificationsSettingsFragment instance,
      IAuthenticationService authenticationService) {
    // Writes the field directly, so it cannot be private; passing null stores null.
    instance.authenticationService = authenticationService;
  }
}
