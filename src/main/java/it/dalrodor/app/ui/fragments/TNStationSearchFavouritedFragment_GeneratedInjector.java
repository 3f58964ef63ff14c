/*
 * Entry point installed in the fragment component. Hilt_TNStationSearchFavouritedFragment casts
 * its generated component to this interface when injecting.
 */
package it.dalrodor.app.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TNStationSearchFavouritedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TNStationSearchFavouritedFragment_GeneratedInjector {
  /**
   * Invoked at most once per fragment instance, because the base class sets its injected flag
   * first.
   */
  void injectTNStationSearchFavouritedFragment(
      TNStationSearchFavouritedFragment tNStationSearchFavouritedFragment);
}
