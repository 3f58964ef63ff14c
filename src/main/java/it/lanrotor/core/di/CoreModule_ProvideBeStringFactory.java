/*
 * Supplies the Named beString value from CoreModule. get and the static method both read
 * CoreModule.provideBeString and reject a null result. create hands out one shared factory because
 * the factory holds no state.
 */
package it.lanrotor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoreModule_ProvideBeStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBeString();
  }

  public static CoreModule_ProvideBeStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBeString() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideBeString());
  }

  /**
   * The holder is private, so INSTANCE is built lazily the first time create is called.
   */
  private static final class InstanceHolder {
    private static final CoreModule_ProvideBeStringFactory INSTANCE = new CoreModule_ProvideBeStringFactory();
  }
}
