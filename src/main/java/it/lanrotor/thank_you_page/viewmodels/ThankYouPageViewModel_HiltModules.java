/*
 * Registers ThankYouPageViewModel with Hilt through a pair of modules that use the class's fully
 * qualified name as key. BindsModule places the view model in the ViewModelComponent map from
 * which Hilt creates view models. KeyModule places the same name in the ActivityRetainedComponent
 * key set Hilt uses to recognise which view models it should supply.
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
    topLevelClass = ThankYouPageViewModel.class
)
public final class ThankYouPageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.thank_you_page.viewmodels.ThankYouPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ThankYouPageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the StringKey on binds(), so a rename or package move has to update
      // both.
      return "it.lanrotor.thank_you_page.viewmodels.ThankYouPageViewModel";
    }
  }
}
