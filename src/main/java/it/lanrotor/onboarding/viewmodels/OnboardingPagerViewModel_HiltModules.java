/*
 * Two Dagger modules tie OnboardingPagerViewModel to one string key. BindsModule enters it in the
 * view model map within the view model component, and KeyModule puts the key into the
 * activity-retained key set. The two strings are separate literals and must stay equal.
 */
package it.lanrotor.onboarding.viewmodels;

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

/**
 * Registers OnboardingPagerViewModel with Hilt's view model lookup by its fully qualified
 * name.
 */
@OriginatingElement(
    topLevelClass = OnboardingPagerViewModel.class
)
public final class OnboardingPagerViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so the binding is resolved when a view model is built.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingPagerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the map key above exactly.
      return "it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel";
    }
  }
}
