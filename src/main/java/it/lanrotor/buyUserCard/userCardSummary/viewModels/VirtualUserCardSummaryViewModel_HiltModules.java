/*
 * Registers VirtualUserCardSummaryViewModel with Hilt. BindsModule places the instance into the
 * string-keyed ViewModel map of the view-model component. KeyModule adds that identical fully
 * qualified name to the key set of the activity-retained component, and Hilt matches the two by
 * this string.
 */
package it.lanrotor.buyUserCard.userCardSummary.viewModels;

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
    topLevelClass = VirtualUserCardSummaryViewModel.class
)
public final class VirtualUserCardSummaryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.buyUserCard.userCardSummary.viewModels.VirtualUserCardSummaryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VirtualUserCardSummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.lanrotor.buyUserCard.userCardSummary.viewModels.VirtualUserCardSummaryViewModel";
    }
  }
}
