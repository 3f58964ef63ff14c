/*
 * Hilt entry point installed in the fragment component, which implements it.
 * injectSupportSelectionFragment fills the given fragment's injected fields from that component's
 * bindings.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupportSelectionFragment_GeneratedInjector {
  void injectSupportSelectionFragment(SupportSelectionFragment supportSelectionFragment);
}
