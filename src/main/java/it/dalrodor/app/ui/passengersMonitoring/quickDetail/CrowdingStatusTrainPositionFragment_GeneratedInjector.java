/*
 * Entry point installed in the fragment component through which a
 * CrowdingStatusTrainPositionFragment is injected. The fragment component is cast to this type and
 * given the fragment.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CrowdingStatusTrainPositionFragment.class)
@GeneratedEntryPoint
public interface CrowdingStatusTrainPositionFragment_GeneratedInjector {
  void injectCrowdingStatusTrainPositionFragment(
      CrowdingStatusTrainPositionFragment crowdingStatusTrainPositionFragment);
}
