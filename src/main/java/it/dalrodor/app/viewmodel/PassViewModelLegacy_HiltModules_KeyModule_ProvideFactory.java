/*
 * Wraps the PassViewModelLegacy key string in a stateless Factory. Both get and the static provide
 * delegate to KeyModule.provide, and a null from it raises an error instead of being returned.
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
public final class PassViewModelLegacy_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single shared instance rather than allocating, since the factory has no
   * per-instance state.
   */
  public static PassViewModelLegacy_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PassViewModelLegacy_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created lazily, when getInstance first touches InstanceHolder.
     */
    private static final PassViewModelLegacy_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassViewModelLegacy_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PassViewModelLegacy_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
