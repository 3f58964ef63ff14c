/*
 * Hilt entry point installed in the fragment component; Hilt_SolutionDetailMapFragment casts its
 * component to this interface and calls injectSolutionDetailMapFragment with itself during attach.
 */
package it.dalrodor.app.ui.fragments.solution;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects {@link SolutionDetailMapFragment}.
 */
@OriginatingElement(
    topLevelClass = SolutionDetailMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SolutionDetailMapFragment_GeneratedInjector {
  void injectSolutionDetailMapFragment(SolutionDetailMapFragment solutionDetailMapFragment);
}
