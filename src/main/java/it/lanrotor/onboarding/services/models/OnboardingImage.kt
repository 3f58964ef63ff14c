/*
 * Pairs an image URL with its imageBase64 string.
 */
package it.lanrotor.onboarding.services.models

data class OnboardingImage(
    val url: String,
    val imageBase64: String,
)
