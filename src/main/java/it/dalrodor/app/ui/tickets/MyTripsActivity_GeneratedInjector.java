/*
 * Entry point interface installed in the activity component; Hilt_MyTripsActivity.inject calls its
 * single method to fill the my trips activity's fields.
 */
package it.dalrodor.app.ui.tickets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyTripsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyTripsActivity_GeneratedInjector {
  void injectMyTripsActivity(MyTripsActivity myTripsActivity);
}
