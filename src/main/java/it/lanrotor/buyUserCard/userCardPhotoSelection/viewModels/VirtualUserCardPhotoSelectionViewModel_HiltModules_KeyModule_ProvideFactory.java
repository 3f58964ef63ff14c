/*
 * Wraps KeyModule.provide in a Dagger Factory that yields the virtual photo selection view model's
 * key string. It uses a single shared factory instance.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VirtualUserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Hands back the holder's instance. The holder class is initialized once on first use, so
   * repeated calls return the same object.
   */
  public static VirtualUserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return VirtualUserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check turns a null return from KeyModule.provide into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(VirtualUserCardPhotoSelectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final VirtualUserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VirtualUserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
