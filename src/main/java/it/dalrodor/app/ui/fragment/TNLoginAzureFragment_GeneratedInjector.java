/*
 * Entry point installed in the fragment component, through which Hilt injects
 * TNLoginAzureFragment's fields when the fragment attaches.
 */
package it.dalrodor.app.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TNLoginAzureFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TNLoginAzureFragment_GeneratedInjector {
  void injectTNLoginAzureFragment(TNLoginAzureFragment tNLoginAzureFragment);
}
