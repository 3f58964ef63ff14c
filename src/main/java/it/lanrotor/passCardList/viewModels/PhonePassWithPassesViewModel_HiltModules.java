/*
 * Registers PhonePassWithPassesViewModel with Hilt in two steps. BindsModule binds it into the
 * view model map of the view-model component under its fully qualified class name. KeyModule adds
 * that name to the key set held by the activity-retained component.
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
    topLevelClass = PhonePassWithPassesViewModel.class
)
public final class PhonePassWithPassesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PhonePassWithPassesViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey in BindsModule exactly. A mismatch leaves the key set pointing
      // at no map entry.
      return "it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel";
    }
  }
}
