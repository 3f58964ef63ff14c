/*
 * Registers CarnetViewModelLegacy for Hilt's view-model lookup. KeyModule adds the class name to
 * the key set in the activity-retained component. BindsModule maps that same name to the instance
 * as a ViewModel in the view-model component.
 */
package it.dalrodor.app.viewmodel;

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
    topLevelClass = CarnetViewModelLegacy.class
)
public final class CarnetViewModelLegacy_HiltModules {
  /**
   * Private constructors here and in the nested modules block instantiation; every member is
   * static or abstract.
   */
  private CarnetViewModelLegacy_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the @StringKey on binds, character for character.
      return "it.dalrodor.app.viewmodel.CarnetViewModelLegacy";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("it.dalrodor.app.viewmodel.CarnetViewModelLegacy")
    public abstract ViewModel binds(CarnetViewModelLegacy viewModel);
  }
}
