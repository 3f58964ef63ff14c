/*
 * Provides the TravelTitleDigitalizationInputFormViewModel key string to Dagger as a Factory of
 * String. create returns the one instance held in InstanceHolder, which the JVM initializes on
 * first access. get and the static provide both call KeyModule.provide and pass its value through
 * Dagger's non-null check, which throws if that method returns null.
 */
package it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelTitleDigitalizationInputFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TravelTitleDigitalizationInputFormViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TravelTitleDigitalizationInputFormViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final TravelTitleDigitalizationInputFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TravelTitleDigitalizationInputFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
