/*
 * Wraps KeyModule.provide() as a Factory for the view model's key string. create() returns a
 * single shared instance, and get() just calls the static provide().
 */
package it.lanrotor.orderhistory.viewmodels;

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
public final class UnpaidOrdersSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnpaidOrdersSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so every caller receives the instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null; it returns a constant, so the
    // check passes.
    return Preconditions.checkNotNullFromProvides(UnpaidOrdersSummaryViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final UnpaidOrdersSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnpaidOrdersSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
