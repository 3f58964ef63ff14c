/*
 * Pairs a list of image strings with a loaded flag that defaults to false.
 */
package it.lanrotor.trenordui.components.onboarding.models

data class ImagesState(
  val areImagesLoaded: Boolean = false,
  val images: List<String>,
)
