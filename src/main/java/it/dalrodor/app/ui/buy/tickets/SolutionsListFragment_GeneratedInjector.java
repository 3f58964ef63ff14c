/*
 * Hilt entry point installed in FragmentComponent: the component implements it, and
 * Hilt_SolutionsListFragment.inject casts the component to it to inject the fragment.
 */
package it.dalrodor.app.ui.buy.tickets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SolutionsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SolutionsListFragment_GeneratedInjector {
  void injectSolutionsListFragment(SolutionsListFragment solutionsListFragment);
}
