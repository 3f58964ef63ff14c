/*
 * Entry point installed in the fragment component, through which a
 * BackgroundLocationPermissionFragment is injected. The caller casts the fragment component to
 * this type and passes in the fragment instance.
 */
package it.dalrodor.app.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BackgroundLocationPermissionFragment.class)
@GeneratedEntryPoint
public interface BackgroundLocationPermissionFragment_GeneratedInjector {
  void injectBackgroundLocationPermissionFragment(
      BackgroundLocationPermissionFragment backgroundLocationPermissionFragment);
}
