/*
 * Fragment-component entry point for HafasSolutionTrainsDetailFragment.
 * Hilt_HafasSolutionTrainsDetailFragment.inject casts its component to this interface and calls
 * the one method with itself to fill the fragment's injected fields.
 */
package it.dalrodor.app.ui.buy.tickets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HafasSolutionTrainsDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HafasSolutionTrainsDetailFragment_GeneratedInjector {
  void injectHafasSolutionTrainsDetailFragment(
      HafasSolutionTrainsDetailFragment hafasSolutionTrainsDetailFragment);
}
