/*
 * Abstract Android view model contract: implementations update onboarding for a given id and
 * expose a reassignable pager state that the onboarding composables read.
 */
package it.lanrotor.onboarding.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.trenordui.components.onboarding.models.OnboardingPagerState

abstract class IOnboardingViewModel(application: Application) : AndroidViewModel(application) {

    abstract fun updateOnboardingById(idOnboarding: String)

    abstract var onboardingPagerState: OnboardingPagerState
}
