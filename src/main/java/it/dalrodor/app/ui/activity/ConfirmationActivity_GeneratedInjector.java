/*
 * Entry point installed in the activity component; Hilt_ConfirmationActivity.inject casts its
 * component to this type to hand over a ConfirmationActivity for field injection.
 */
package it.dalrodor.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ConfirmationActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConfirmationActivity_GeneratedInjector {
  void injectConfirmationActivity(ConfirmationActivity confirmationActivity);
}
