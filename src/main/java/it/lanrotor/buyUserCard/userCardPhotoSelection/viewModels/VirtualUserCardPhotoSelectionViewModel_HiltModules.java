/*
 * Registers VirtualUserCardPhotoSelectionViewModel with Hilt. BindsModule maps the instance under
 * its fully qualified class name in the view-model component. KeyModule adds that same name to the
 * key set. A mismatch between the two strings would keep Hilt from resolving this view model.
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
    topLevelClass = VirtualUserCardPhotoSelectionViewModel.class
)
public final class VirtualUserCardPhotoSelectionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.VirtualUserCardPhotoSelectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VirtualUserCardPhotoSelectionViewModel vm);
  }

  /**
   * Lives in the activity-retained component, a parent of the view-model component, so the key set
   * is visible wherever view models are requested.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.VirtualUserCardPhotoSelectionViewModel";
    }
  }
}
