/*
 * Registers LoadingPageViewModel with Hilt using two modules that share one string key, the
 * class's fully qualified name. BindsModule adds the view model to the ViewModelComponent map Hilt
 * creates view models from. KeyModule adds the same name to the ActivityRetainedComponent key set
 * Hilt consults to tell its own view models apart from others.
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
    topLevelClass = LoadingPageViewModel.class
)
public final class LoadingPageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.thank_you_page.viewmodels.LoadingPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoadingPageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to stay identical to the StringKey on binds(), so moving or renaming the class means
      // changing both.
      return "it.lanrotor.thank_you_page.viewmodels.LoadingPageViewModel";
    }
  }
}
