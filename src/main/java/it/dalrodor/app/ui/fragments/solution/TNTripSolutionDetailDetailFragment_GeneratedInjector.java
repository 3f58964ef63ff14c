/*
 * Declares an entry point in the fragment-scoped component through which that component injects
 * the fields of a TNTripSolutionDetailDetailFragment instance.
 */
package it.dalrodor.app.ui.fragments.solution;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TNTripSolutionDetailDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TNTripSolutionDetailDetailFragment_GeneratedInjector {
  void injectTNTripSolutionDetailDetailFragment(
      TNTripSolutionDetailDetailFragment tNTripSolutionDetailDetailFragment);
}
