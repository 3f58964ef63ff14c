/*
 * Gathers an onboarding pager's load and error flags, image state, pages, Compose PagerState, both
 * button labels and two callbacks.
 */
package it.lanrotor.trenordui.components.onboarding.models

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/**
 * The opt-in covers PagerState's experimental API; registerViewedOnboarding takes another callback
 * as its argument.
 */
@OptIn(ExperimentalFoundationApi::class)
data class OnboardingPagerState(
  val areInfoLoaded: Boolean,
  val errorState: ErrorState,
  val imagesState: ImagesState,
  val title: String,
  val pages: List<OnboardingPage>,
  val indicatorDotsToShow: Int = 4,
  val pagerState: PagerState,
  val nextButtonState: OnboardingButtonState,
  val prevButtonState: OnboardingButtonState,
  val onPageChanged: () -> Unit,
  val registerViewedOnboarding: (() -> Unit) -> Unit,
)
