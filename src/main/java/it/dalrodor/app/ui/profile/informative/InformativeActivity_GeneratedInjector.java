/*
 * Entry point in Hilt's activity component; Hilt_InformativeActivity casts the component to this
 * type and calls its single method to inject InformativeActivity's members.
 */
package it.dalrodor.app.ui.profile.informative;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InformativeActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface InformativeActivity_GeneratedInjector {
  void injectInformativeActivity(InformativeActivity informativeActivity);
}
