/*
 * Wraps CardsWithPassesViewModel_HiltModules.KeyModule.provide as a stateless Factory<String>, and
 * create hands out one shared instance.
 */
package it.lanrotor.passCardList.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CardsWithPassesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardsWithPassesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call. The holder class defers constructing it until this
    // first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the wrapped method returns null, which the constant string it returns never does.
    return Preconditions.checkNotNullFromProvides(CardsWithPassesViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final CardsWithPassesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardsWithPassesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
