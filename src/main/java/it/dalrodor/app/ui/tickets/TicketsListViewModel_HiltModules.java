/*
 * Hilt modules that register TicketsListViewModel with Hilt's view model lookup. KeyModule adds
 * the class name to the key set in the activity-retained component. BindsModule maps the same
 * string to the view model in the view model component. The two strings must match exactly, or the
 * view model cannot be found.
 */
package it.dalrodor.app.ui.tickets;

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
    topLevelClass = TicketsListViewModel.class
)
public final class TicketsListViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.dalrodor.app.ui.tickets.TicketsListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.dalrodor.app.ui.tickets.TicketsListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TicketsListViewModel vm);
  }
}
