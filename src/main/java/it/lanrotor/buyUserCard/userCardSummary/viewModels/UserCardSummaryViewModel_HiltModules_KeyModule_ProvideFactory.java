/*
 * Serves KeyModule's key string through a Dagger Factory. It keeps one lazily created instance
 * held in a nested class.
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
public final class UserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same holder instance. The JVM creates it once, when InstanceHolder is first
   * touched.
   */
  public static UserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if KeyModule.provide yields null.
    return Preconditions.checkNotNullFromProvides(UserCardSummaryViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final UserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCardSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
