/*
 * Entry point in the activity component; Hilt_NewHomeActivity.inject casts its component to this
 * type to inject a NewHomeActivity's fields.
 */
package it.dalrodor.app.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewHomeActivity_GeneratedInjector {
  void injectNewHomeActivity(NewHomeActivity newHomeActivity);
}
