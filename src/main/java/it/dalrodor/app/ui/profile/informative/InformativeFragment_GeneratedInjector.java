/*
 * Entry point in Hilt's fragment component; Hilt_InformativeFragment casts its component to this
 * interface and calls the method to fill InformativeFragment's injected members.
 */
package it.dalrodor.app.ui.profile.informative;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InformativeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InformativeFragment_GeneratedInjector {
  void injectInformativeFragment(InformativeFragment informativeFragment);
}
