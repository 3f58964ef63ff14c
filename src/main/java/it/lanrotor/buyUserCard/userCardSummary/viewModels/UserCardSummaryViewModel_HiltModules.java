/*
 * Registers UserCardSummaryViewModel with Hilt. BindsModule contributes the instance to a
 * string-keyed ViewModel map in the view-model component. KeyModule puts the same key string into
 * the key set in the activity-retained component. Both strings must equal the fully qualified
 * class name so that the set entry and the map key match.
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
    topLevelClass = UserCardSummaryViewModel.class
)
public final class UserCardSummaryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.buyUserCard.userCardSummary.viewModels.UserCardSummaryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserCardSummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "it.lanrotor.buyUserCard.userCardSummary.viewModels.UserCardSummaryViewModel";
    }
  }
}
