/*
 * Factory that supplies the TicketsListViewModel key string to Dagger's set multibinding. Both get
 * and provide call KeyModule.provide and throw if it returns null. create always returns the one
 * shared instance.
 */
package it.dalrodor.app.ui.tickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TicketsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TicketsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches InstanceHolder, and class
   * initialization rules make that creation happen only once across threads.
   */
  public static final class InstanceHolder {
    public static final TicketsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
