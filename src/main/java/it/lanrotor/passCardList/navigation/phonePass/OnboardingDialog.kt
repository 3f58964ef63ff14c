/*
 * Describes the onboarding dialog destination as a page route plus two string key constants for
 * that destination.
 */
package it.lanrotor.passCardList.navigation.phonePass

import it.lanrotor.navigation.IFeatureNavigation

object OnboardingDialog : IFeatureNavigation {
    override val pageRoute: String = "onboarding_dialog"

    const val ONBOARDING_ID = "onboarding_id"
    const val IS_DIALOG = "is_dialog"
}
