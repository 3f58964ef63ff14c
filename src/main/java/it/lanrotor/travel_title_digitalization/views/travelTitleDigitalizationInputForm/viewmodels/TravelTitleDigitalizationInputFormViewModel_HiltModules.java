/*
 * Registers TravelTitleDigitalizationInputFormViewModel with Hilt's view-model lookup through two
 * Dagger modules. KeyModule, installed in the activity-retained component, adds the fully
 * qualified class name to the key set. BindsModule, installed in the view-model component, binds
 * the view model into the string-keyed map under the same name, so both strings must stay in step
 * if the class is renamed or moved.
 */
package it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels;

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
    topLevelClass = TravelTitleDigitalizationInputFormViewModel.class
)
public final class TravelTitleDigitalizationInputFormViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey in BindsModule character for character, because the two
      // modules are linked only by this text.
      return "it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.TravelTitleDigitalizationInputFormViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.TravelTitleDigitalizationInputFormViewModel")
    public abstract ViewModel binds(TravelTitleDigitalizationInputFormViewModel vm);
  }
}
