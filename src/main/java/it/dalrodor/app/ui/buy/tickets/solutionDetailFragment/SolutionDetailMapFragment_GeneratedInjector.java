/*
 * Hilt entry point installed in FragmentComponent: Hilt_SolutionDetailMapFragment.inject casts the
 * fragment component to this interface and calls its one method to inject a
 * SolutionDetailMapFragment.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SolutionDetailMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SolutionDetailMapFragment_GeneratedInjector {
  void injectSolutionDetailMapFragment(SolutionDetailMapFragment solutionDetailMapFragment);
}
