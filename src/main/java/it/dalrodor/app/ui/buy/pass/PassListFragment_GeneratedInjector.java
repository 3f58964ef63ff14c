/*
 * Hilt entry point installed in the fragment component, which implements it. Calling
 * injectPassListFragment fills that fragment's injected fields.
 */
package it.dalrodor.app.ui.buy.pass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PassListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PassListFragment_GeneratedInjector {
  void injectPassListFragment(PassListFragment passListFragment);
}
