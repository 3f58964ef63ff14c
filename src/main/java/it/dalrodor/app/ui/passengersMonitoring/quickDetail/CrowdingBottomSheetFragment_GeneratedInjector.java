/*
 * Entry point installed in the fragment component. Hilt_CrowdingBottomSheetFragment casts its
 * component to this type to inject a CrowdingBottomSheetFragment.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CrowdingBottomSheetFragment.class)
@GeneratedEntryPoint
public interface CrowdingBottomSheetFragment_GeneratedInjector {
  void injectCrowdingBottomSheetFragment(CrowdingBottomSheetFragment crowdingBottomSheetFragment);
}
