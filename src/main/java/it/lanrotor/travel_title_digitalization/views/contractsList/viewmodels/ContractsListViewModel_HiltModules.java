/*
 * Registers ContractsListViewModel with Hilt's view-model lookup through two Dagger modules that
 * must agree on one key string. KeyModule adds the fully qualified class name to the key set in
 * the activity-retained component. BindsModule puts the view model into the string-keyed map in
 * the view-model component under that same name.
 */
package it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels;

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
    topLevelClass = ContractsListViewModel.class
)
public final class ContractsListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey in BindsModule exactly, because the two modules are tied
      // only by this text.
      return "it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.ContractsListViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.ContractsListViewModel")
    public abstract ViewModel binds(ContractsListViewModel vm);
  }
}
