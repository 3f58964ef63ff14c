/*
 * Hilt entry point installed in the fragment component, which implements it.
 * injectPassOrderSummaryFragment fills the given fragment's injected fields from that component's
 * bindings.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PassOrderSummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PassOrderSummaryFragment_GeneratedInjector {
  void injectPassOrderSummaryFragment(PassOrderSummaryFragment passOrderSummaryFragment);
}
