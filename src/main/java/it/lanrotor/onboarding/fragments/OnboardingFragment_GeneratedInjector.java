package it.lanrotor.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs into the fragment component, so that component can inject
 * OnboardingFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OnboardingFragment.class)
@GeneratedEntryPoint
public interface OnboardingFragment_GeneratedInjector {
  /**
   * Fills OnboardingFragment's injected members from the fragment component; the parameter type
   * must match the fragment class exactly.
   */
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
