/*
 * Bundles an error flag, defaulting to false, with a required title and message.
 */
package it.lanrotor.trenordui.components.onboarding.models

data class ErrorState(
  val isError: Boolean = false,
  val errorTitle: String,
  val errorMessage: String,
)
