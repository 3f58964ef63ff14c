/*
 * Entry point installed in the fragment component. Hilt_CrowdingStatusConfirmFragment casts its
 * component to this type and calls its one method to inject the fragment.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CrowdingStatusConfirmFragment.class)
@GeneratedEntryPoint
public interface CrowdingStatusConfirmFragment_GeneratedInjector {
  void injectCrowdingStatusConfirmFragment(CrowdingStatusConfirmFragment crowdingStatusConfirmFragment);
}
