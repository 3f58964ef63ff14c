/*
 * Entry point in the activity component. Hilt_CrowdingMonitoringActivity casts its component to
 * this interface to inject a CrowdingMonitoringActivity.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CrowdingMonitoringActivity.class)
@GeneratedEntryPoint
public interface CrowdingMonitoringActivity_GeneratedInjector {
  void injectCrowdingMonitoringActivity(CrowdingMonitoringActivity crowdingMonitoringActivity);
}
