package it.lanrotor.addPassCard.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that gives the activity component a method for injecting AddPassCardActivity.
 */
@OriginatingElement(
    topLevelClass = AddPassCardActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddPassCardActivity_GeneratedInjector {
  /**
   * Called by inject() after casting the generated component to this interface.
   */
  void injectAddPassCardActivity(AddPassCardActivity addPassCardActivity);
}
