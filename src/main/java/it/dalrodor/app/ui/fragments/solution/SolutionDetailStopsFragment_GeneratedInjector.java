/*
 * Entry point Hilt installs in the fragment component, which therefore implements it;
 * Hilt_SolutionDetailStopsFragment.inject casts the component to it and passes itself here.
 */
package it.dalrodor.app.ui.fragments.solution;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects {@link SolutionDetailStopsFragment}.
 */
@OriginatingElement(
    topLevelClass = SolutionDetailStopsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SolutionDetailStopsFragment_GeneratedInjector {
  void injectSolutionDetailStopsFragment(SolutionDetailStopsFragment solutionDetailStopsFragment);
}
