/*
 * Exposes KeyModule's key string as a Dagger Factory. get, create and provide all lead back to
 * KeyModule.provide.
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
public final class UserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the one shared instance from the holder class. The JVM initializes that class once, on
   * first access, so no factory is allocated per call.
   */
  public static UserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null, rather than letting null
    // enter the key set.
    return Preconditions.checkNotNullFromProvides(UserCardPhotoSelectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final UserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCardPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
