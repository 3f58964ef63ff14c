/*
 * Declares the entry point through which the activity component injects a
 * TravelTitleDigitalizationActivity; Hilt_TravelTitleDigitalizationActivity.inject() casts the
 * component to this type and calls its single method.
 */
package it.lanrotor.travel_title_digitalization.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelTitleDigitalizationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelTitleDigitalizationActivity_GeneratedInjector {
  void injectTravelTitleDigitalizationActivity(
      TravelTitleDigitalizationActivity travelTitleDigitalizationActivity);
}
