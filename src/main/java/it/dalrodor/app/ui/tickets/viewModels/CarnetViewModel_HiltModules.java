/*
 * Registers CarnetViewModel with Hilt's view-model lookup in two parts: KeyModule adds the class
 * name to a string set in the activity-retained component, and BindsModule maps that same name to
 * the view model in the view-model component.
 */
package it.dalrodor.app.ui.tickets.viewModels;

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
    topLevelClass = CarnetViewModel.class
)
public final class CarnetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey below exactly, since the set entry and the map key are paired by
      // this string.
      return "it.dalrodor.app.ui.tickets.viewModels.CarnetViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes the CarnetViewModel under its name as a plain ViewModel; the object itself comes
     * from CarnetViewModel's own binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("it.dalrodor.app.ui.tickets.viewModels.CarnetViewModel")
    public abstract ViewModel binds(CarnetViewModel viewModel);
  }
}
