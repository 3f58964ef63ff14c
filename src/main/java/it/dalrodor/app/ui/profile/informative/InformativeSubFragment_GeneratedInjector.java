/*
 * Fragment-component entry point used by Hilt_InformativeSubFragment.inject, which casts the
 * component to this interface and passes the fragment in so its injected members get set.
 */
package it.dalrodor.app.ui.profile.informative;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InformativeSubFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InformativeSubFragment_GeneratedInjector {
  void injectInformativeSubFragment(InformativeSubFragment informativeSubFragment);
}
