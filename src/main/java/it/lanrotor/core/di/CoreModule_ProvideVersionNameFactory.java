/*
 * Supplies the Named versionName string by passing the application Context from its provider to
 * CoreModule.provideVersionName, which reads the version name from the package manager. When that
 * name is missing, Kotlin's !! in the module throws NullPointerException before the null check
 * here is reached.
 */
package it.lanrotor.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class CoreModule_ProvideVersionNameFactory implements Factory<String> {
  public final Provider<Context> contextProvider;

  public CoreModule_ProvideVersionNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The context provider is read only when a version name is requested.
    return provideVersionName(contextProvider.get());
  }

  public static CoreModule_ProvideVersionNameFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideVersionNameFactory(contextProvider);
  }

  // A second null check that applies only if the module returns null without throwing.
  public static String provideVersionName(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideVersionName(context));
  }
}
