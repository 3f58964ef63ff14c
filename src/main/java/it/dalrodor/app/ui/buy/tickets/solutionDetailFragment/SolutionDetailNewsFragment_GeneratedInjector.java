/*
 * Hilt entry point installed in FragmentComponent: Hilt_SolutionDetailNewsFragment.inject casts
 * the fragment component to it and calls its one method to inject a SolutionDetailNewsFragment.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SolutionDetailNewsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SolutionDetailNewsFragment_GeneratedInjector {
  void injectSolutionDetailNewsFragment(SolutionDetailNewsFragment solutionDetailNewsFragment);
}
