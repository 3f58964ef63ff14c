/*
 * Holds the label text of an onboarding button as a data class.
 */
package it.lanrotor.trenordui.components.onboarding.models

data class OnboardingButtonState(
    val text: String
)
