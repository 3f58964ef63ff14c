/*
 * Holds a title and body text plus a flag saying whether they are loaded.
 */
package it.lanrotor.trenordui.components.onboarding.models

data class OnboardingMessageState(
  val title: String,
  val body: String,
  val areInfoLoaded: Boolean,
)
