/*
 * Declares the entry point, installed in Hilt's fragment component, that the component uses to
 * inject the members of a PassengerInfoFragment instance.
 */
package it.dalrodor.app.ui.buy.ivol.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PassengerInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PassengerInfoFragment_GeneratedInjector {
  void injectPassengerInfoFragment(PassengerInfoFragment passengerInfoFragment);
}
