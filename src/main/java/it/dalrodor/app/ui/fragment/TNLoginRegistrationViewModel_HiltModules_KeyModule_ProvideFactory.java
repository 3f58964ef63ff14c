/*
 * Factory that supplies the view model key string from KeyModule through a single shared instance,
 * rejecting a null result.
 */
package it.dalrodor.app.ui.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TNLoginRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TNLoginRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(TNLoginRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class creates INSTANCE lazily and thread-safely when create first loads it.
  public static final class InstanceHolder {
    public static final TNLoginRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TNLoginRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
