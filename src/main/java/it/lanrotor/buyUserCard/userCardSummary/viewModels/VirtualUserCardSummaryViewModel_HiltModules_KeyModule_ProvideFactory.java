/*
 * Provides the virtual summary view model's key string as a Dagger Factory. The factory is shared,
 * and all paths delegate to KeyModule.provide.
 */
package it.lanrotor.buyUserCard.userCardSummary.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VirtualUserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the singleton held by InstanceHolder. The JVM creates it once, on first access.
   */
  public static VirtualUserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return VirtualUserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide raises NullPointerException here instead of entering
    // the key set.
    return Preconditions.checkNotNullFromProvides(VirtualUserCardSummaryViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final VirtualUserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VirtualUserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
