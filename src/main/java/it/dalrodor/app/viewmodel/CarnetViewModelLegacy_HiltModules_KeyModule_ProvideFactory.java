/*
 * Exposes the CarnetViewModelLegacy key string through the Factory interface; get and the static
 * provide both read KeyModule.provide and reject a null result.
 */
package it.dalrodor.app.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CarnetViewModelLegacy_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the one shared instance, which works because the factory has no fields.
   */
  public static CarnetViewModelLegacy_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CarnetViewModelLegacy_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens on the first getInstance call.
     */
    private static final CarnetViewModelLegacy_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarnetViewModelLegacy_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CarnetViewModelLegacy_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
