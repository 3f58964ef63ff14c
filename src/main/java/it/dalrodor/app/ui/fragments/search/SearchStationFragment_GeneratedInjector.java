/*
 * Entry point installed in the fragment component; Hilt_SearchStationFragment.inject casts its
 * component to this interface and calls injectSearchStationFragment once per fragment instance.
 */
package it.dalrodor.app.ui.fragments.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects {@link SearchStationFragment}.
 */
@OriginatingElement(
    topLevelClass = SearchStationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchStationFragment_GeneratedInjector {
  void injectSearchStationFragment(SearchStationFragment searchStationFragment);
}
