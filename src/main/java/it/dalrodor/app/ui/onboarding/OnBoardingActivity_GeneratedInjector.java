/*
 * Entry point in the activity component, used by Hilt_OnBoardingActivity to inject an
 * OnBoardingActivity instance through its one method.
 */
package it.dalrodor.app.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = OnBoardingActivity.class)
@GeneratedEntryPoint
public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
