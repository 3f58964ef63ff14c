package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt_SolutionDetailDetailsFragment. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SolutionDetailDetailsFragment.class
)
@GeneratedEntryPoint
public interface SolutionDetailDetailsFragment_GeneratedInjector {
  /** Injects dependencies into the {@link it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.SolutionDetailDetailsFragment} type. */
  void injectSolutionDetailDetailsFragment(SolutionDetailDetailsFragment fragment);
}
