/*
 * Exposes the TiloInputFormViewModel key string as a Dagger Factory of String. create returns the
 * single instance in InstanceHolder, which the JVM creates lazily on first use. Both get and the
 * static provide call KeyModule.provide and run the result through Dagger's non-null check, which
 * throws if that method returns null.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels;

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
public final class TiloInputFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TiloInputFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TiloInputFormViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final TiloInputFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TiloInputFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
