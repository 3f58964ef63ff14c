/*
 * Registers TNLoginRegistrationViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into the view model component's map under its fully qualified class name. KeyModule adds
 * the same name to the key set in the activity-retained component. The two strings must match for
 * the view model to be found.
 */
package it.dalrodor.app.ui.fragment;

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
    topLevelClass = TNLoginRegistrationViewModel.class
)
public final class TNLoginRegistrationViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("deprecation")
  public static abstract class BindsModule {

    /**
     * The map key is the class name string, so renaming or moving the class requires updating both
     * keys.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel")
    public abstract ViewModel binds(TNLoginRegistrationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel";
    }
  }
}
