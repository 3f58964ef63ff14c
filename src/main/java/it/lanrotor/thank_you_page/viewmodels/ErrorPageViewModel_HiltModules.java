/*
 * Registers ErrorPageViewModel with Hilt through two modules keyed by the same fully qualified
 * class name. BindsModule, in the ViewModelComponent, puts the view model into the map Hilt
 * creates view models from. KeyModule, in the ActivityRetainedComponent, adds the name to the key
 * set Hilt checks to decide whether a requested view model is one it manages.
 */
package it.lanrotor.thank_you_page.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = ErrorPageViewModel.class
)
public final class ErrorPageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.thank_you_page.viewmodels.ErrorPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ErrorPageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds() exactly, so renaming or moving the class means
      // updating both strings.
      return "it.lanrotor.thank_you_page.viewmodels.ErrorPageViewModel";
    }
  }
}
