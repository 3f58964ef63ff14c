/*
 * Holds one onboarding: its id, localized title, display flags, optional feature-toggle link,
 * priority and list of pages.
 */
package it.lanrotor.onboarding.services.models

import it.lanrotor.core.contentLocalization.service.LocalizedMessage

data class OnboardingData(
    val id: String,
    val title: LocalizedMessage,
    val alreadySeen: Boolean,
    val shownOnThisRun: Boolean,
    val showOnStartup: Boolean,
    val linkedToFeatureToggle: String?,
    val priority: Int,
    val pages: List<OnboardingPage>,
)
