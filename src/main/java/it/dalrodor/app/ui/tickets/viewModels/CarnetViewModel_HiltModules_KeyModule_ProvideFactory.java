/*
 * Supplies the CarnetViewModel key string as a Factory by delegating to KeyModule.provide and
 * checking that the result is non-null. create hands out one shared instance, since the factory
 * holds no state.
 */
package it.dalrodor.app.ui.tickets.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CarnetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarnetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CarnetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building the instance until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final CarnetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarnetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
