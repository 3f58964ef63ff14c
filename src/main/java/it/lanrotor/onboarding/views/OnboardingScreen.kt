/*
 * Renders onboarding full screen: the pager alone fills all available space, with no header or
 * close button and isCompact false. Its state, close callback and error callback come from the
 * caller.
 */
package it.lanrotor.onboarding.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.lanrotor.onboarding.viewmodels.IOnboardingViewModel
import it.lanrotor.trenordui.components.onboarding.OnboardingPager

@Composable
fun OnboardingScreen(
    viewModel: IOnboardingViewModel,
    onOnboardingClose: () -> Unit,
    onError: (String, String) -> Unit,
) {
    OnboardingPager(
        Modifier.fillMaxSize(),
        viewModel.onboardingPagerState,
        onOnboardingClose,
        onError,
        isCompact = false
    )
}
