/*
 * Supplies the Named deviceToken string. get takes the Application from its provider and passes it
 * to CoreModule.provideDeviceToken, which derives the token from the device's ANDROID_ID. The
 * Singleton scope metadata lets the component compute the token once, although this factory
 * recomputes it on every get.
 */
package it.lanrotor.core.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoreModule_ProvideDeviceTokenFactory implements Factory<String> {
  public final Provider<Application> applicationProvider;

  public CoreModule_ProvideDeviceTokenFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // The Application is read from the provider only now, when the token is requested.
    return provideDeviceToken(applicationProvider.get());
  }

  public static CoreModule_ProvideDeviceTokenFactory create(
      Provider<Application> applicationProvider) {
    return new CoreModule_ProvideDeviceTokenFactory(applicationProvider);
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static String provideDeviceToken(Application application) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideDeviceToken(application));
  }
}
