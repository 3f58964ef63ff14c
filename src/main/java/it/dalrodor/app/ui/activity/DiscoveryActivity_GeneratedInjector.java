/*
 * Entry point in the activity component through which Hilt_DiscoveryActivity.inject passes a
 * DiscoveryActivity to have its dependencies filled in.
 */
package it.dalrodor.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DiscoveryActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscoveryActivity_GeneratedInjector {
  void injectDiscoveryActivity(DiscoveryActivity discoveryActivity);
}
