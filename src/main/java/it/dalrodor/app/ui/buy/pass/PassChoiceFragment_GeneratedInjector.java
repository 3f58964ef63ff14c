/*
 * Declares the entry point the fragment-scoped Hilt component implements, letting
 * Hilt_PassChoiceFragment cast that component and inject a PassChoiceFragment through it.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PassChoiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PassChoiceFragment_GeneratedInjector {
  void injectPassChoiceFragment(PassChoiceFragment passChoiceFragment);
}
