/*
 * Declares the entry point through which the activity-scoped component injects a
 * TravelTitleDetailsActivity; @InstallIn ties it to ActivityComponent, so injection runs with
 * activity-level bindings.
 */
package it.dalrodor.app.ui.tickets.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelTitleDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelTitleDetailsActivity_GeneratedInjector {
  void injectTravelTitleDetailsActivity(TravelTitleDetailsActivity travelTitleDetailsActivity);
}
