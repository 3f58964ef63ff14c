package it.lanrotor.login_registration.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt installs into the activity component, so that component can inject
 * RegistrationUpgradeActivity.
 */
@OriginatingElement(
    topLevelClass = RegistrationUpgradeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegistrationUpgradeActivity_GeneratedInjector {
  /**
   * Fills RegistrationUpgradeActivity's injected fields. Hilt_RegistrationUpgradeActivity calls
   * this once, when the context first becomes available.
   */
  void injectRegistrationUpgradeActivity(RegistrationUpgradeActivity registrationUpgradeActivity);
}
