/*
 * Registers UserCardPhotoSelectionViewModel with Hilt through two nested modules. BindsModule,
 * installed in the view-model component, puts the instance into a ViewModel map keyed by a string.
 * KeyModule, installed in the activity-retained component, adds the same string to a key set. The
 * two strings must be identical and equal the class's fully qualified name, because Hilt matches
 * the set entry against the map key.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = UserCardPhotoSelectionViewModel.class
)
public final class UserCardPhotoSelectionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.UserCardPhotoSelectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserCardPhotoSelectionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.UserCardPhotoSelectionViewModel";
    }
  }
}
