/*
 * Holds one onboarding page: a localized title and description, with separate portrait and
 * landscape images.
 */
package it.lanrotor.onboarding.services.models

import it.lanrotor.core.contentLocalization.service.LocalizedMessage

data class OnboardingPage(
    val title: LocalizedMessage,
    val description: LocalizedMessage,
    val imagePortrait: ImageObject,
    val imageLandscape: ImageObject,
)
