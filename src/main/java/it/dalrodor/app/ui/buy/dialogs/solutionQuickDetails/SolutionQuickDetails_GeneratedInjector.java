/*
 * Declares the entry point, installed in Hilt's fragment component, through which that component
 * fills the injected members of a SolutionQuickDetails instance.
 */
package it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SolutionQuickDetails.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SolutionQuickDetails_GeneratedInjector {
  void injectSolutionQuickDetails(SolutionQuickDetails solutionQuickDetails);
}
