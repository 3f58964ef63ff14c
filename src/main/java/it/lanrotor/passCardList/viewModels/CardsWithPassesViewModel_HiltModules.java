/*
 * Registers CardsWithPassesViewModel with Hilt. BindsModule, in the view-model component, binds
 * the instance into the view model map keyed by its fully qualified name. KeyModule, in the
 * activity-retained component, contributes that same name to the key set.
 */
package it.lanrotor.passCardList.viewModels;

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
    topLevelClass = CardsWithPassesViewModel.class
)
public final class CardsWithPassesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CardsWithPassesViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds above. It must also follow the class if the
      // class is renamed or moved.
      return "it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel";
    }
  }
}
