/*
 * Supplies the ContractsListViewModel key string to Dagger as a Factory of String. create always
 * returns one shared instance, held in InstanceHolder and initialized by the JVM on first access.
 * get and the static provide both delegate to KeyModule.provide and pass its result through
 * Dagger's non-null check, which throws if that method returns null.
 */
package it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels;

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
public final class ContractsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContractsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContractsListViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ContractsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
