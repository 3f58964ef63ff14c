/*
 * Hilt entry point in the fragment component that exposes the method used to inject
 * TNLoginFragment's fields on attach.
 */
package it.dalrodor.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TNLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TNLoginFragment_GeneratedInjector {
  void injectTNLoginFragment(TNLoginFragment tNLoginFragment);
}
