/*
 * Describes one onboarding page as a title, body text and a Compose ImageBitmap.
 */
package it.lanrotor.trenordui.components.onboarding.models

import androidx.compose.ui.graphics.ImageBitmap

data class OnboardingPage(
  val title: String,
  val body: String,
  val image: ImageBitmap,
)
