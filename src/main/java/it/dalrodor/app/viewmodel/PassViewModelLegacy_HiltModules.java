/*
 * Makes PassViewModelLegacy resolvable through Hilt's view-model map. KeyModule adds the class
 * name to the key set of the activity-retained component. BindsModule, in the view-model
 * component, binds the instance as a ViewModel under the same string key.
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
    topLevelClass = PassViewModelLegacy.class
)
public final class PassViewModelLegacy_HiltModules {
  private PassViewModelLegacy_HiltModules() {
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
      // Keep identical to the @StringKey on binds; the two are matched by value.
      return "it.dalrodor.app.viewmodel.PassViewModelLegacy";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Upcasts the injected view model to ViewModel; this method builds no new object.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("it.dalrodor.app.viewmodel.PassViewModelLegacy")
    public abstract ViewModel binds(PassViewModelLegacy viewModel);
  }
}
