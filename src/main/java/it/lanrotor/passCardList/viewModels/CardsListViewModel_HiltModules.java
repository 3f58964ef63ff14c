/*
 * Registers CardsListViewModel with Hilt through two modules. BindsModule puts the instance into
 * the view model map under its class name, and KeyModule adds the same name to the key set in the
 * activity-retained component.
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
    topLevelClass = CardsListViewModel.class
)
public final class CardsListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.passCardList.viewModels.CardsListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CardsListViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey in BindsModule character for character. Renaming or
      // moving CardsListViewModel requires changing both.
      return "it.lanrotor.passCardList.viewModels.CardsListViewModel";
    }
  }
}
