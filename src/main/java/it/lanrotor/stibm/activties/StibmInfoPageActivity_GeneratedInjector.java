package it.lanrotor.stibm.activties;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that gives the activity component a method for injecting StibmInfoPageActivity.
 */
@OriginatingElement(
    topLevelClass = StibmInfoPageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StibmInfoPageActivity_GeneratedInjector {
  /**
   * Called by inject() after casting the generated component to this interface.
   */
  void injectStibmInfoPageActivity(StibmInfoPageActivity stibmInfoPageActivity);
}
