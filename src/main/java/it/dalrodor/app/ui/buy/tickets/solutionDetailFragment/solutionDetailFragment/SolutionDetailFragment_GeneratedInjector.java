package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt_SolutionDetailFragment. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SolutionDetailFragment.class
)
@GeneratedEntryPoint
public interface SolutionDetailFragment_GeneratedInjector {
  /** Injects dependencies into the {@link SolutionDetailFragment} type. */
  void injectSolutionDetailFragment(SolutionDetailFragment fragment);
}
