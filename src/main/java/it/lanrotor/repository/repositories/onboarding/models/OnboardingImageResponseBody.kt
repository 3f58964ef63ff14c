/*
 * Holds an image's url and Base64 text. Without @SerializedName, Gson uses these property names as
 * the JSON keys.
 */
package it.lanrotor.repository.repositories.onboarding.models

data class OnboardingImageResponseBody(
    val url: String,
    val imageBase64: String
)
