/*
 * Describes one image by name, file, size and location.
 */
package it.lanrotor.onboarding.services.models

data class ImageObject(
    val name: String,
    val file: String,
    val size: Double,
    val location: String,
)
