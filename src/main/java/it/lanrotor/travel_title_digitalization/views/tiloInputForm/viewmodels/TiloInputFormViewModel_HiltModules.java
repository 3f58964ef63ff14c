/*
 * Registers TiloInputFormViewModel with Hilt's view-model lookup using two Dagger modules bound
 * together by one key string. KeyModule contributes the class name to the key set in the
 * activity-retained component. BindsModule maps that same name to the view model in the view-model
 * component.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels;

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
    topLevelClass = TiloInputFormViewModel.class
)
public final class TiloInputFormViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must be identical to the StringKey in BindsModule, because nothing else links the
      // key-set entry to the map entry.
      return "it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.TiloInputFormViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.TiloInputFormViewModel")
    public abstract ViewModel binds(TiloInputFormViewModel vm);
  }
}
