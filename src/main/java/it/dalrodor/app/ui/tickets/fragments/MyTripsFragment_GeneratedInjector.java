/*
 * Declares the entry point that Hilt's FragmentComponent implements, through which a
 * MyTripsFragment instance gets its injected members filled in.
 */
package it.dalrodor.app.ui.tickets.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyTripsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyTripsFragment_GeneratedInjector {
  void injectMyTripsFragment(MyTripsFragment myTripsFragment);
}
