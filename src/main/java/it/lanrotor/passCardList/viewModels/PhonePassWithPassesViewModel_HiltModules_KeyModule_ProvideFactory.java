/*
 * Adapts PhonePassWithPassesViewModel_HiltModules.KeyModule.provide into a Factory<String>. Since
 * it keeps no state, create returns one shared instance.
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
public final class PhonePassWithPassesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so instance callers and static callers get the same checked
    // string.
    return provide();
  }

  public static PhonePassWithPassesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhonePassWithPassesViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, by the first create call, through Java class
     * initialization.
     */
    public static final PhonePassWithPassesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhonePassWithPassesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
