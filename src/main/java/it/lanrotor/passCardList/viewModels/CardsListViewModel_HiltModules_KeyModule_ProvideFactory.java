/*
 * Exposes KeyModule.provide as a Dagger Factory<String>. Because it holds no state, one lazily
 * created instance is shared.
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
public final class CardsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first access, so the singleton is created on the first
    // create call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider method returns null; the constant returned
    // here never is null.
    return Preconditions.checkNotNullFromProvides(CardsListViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final CardsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
