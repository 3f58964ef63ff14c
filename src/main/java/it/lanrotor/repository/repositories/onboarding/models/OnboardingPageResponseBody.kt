/*
 * Gson maps one onboarding page from JSON into this model, turning snake_case keys into
 * properties; each text has an Italian and an English variant.
 */
package it.lanrotor.repository.repositories.onboarding.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields reflectively, so a missing key can leave a non-null property null at runtime.
 */
data class OnboardingPageResponseBody(
    @SerializedName("title_it")
    val titleIt: String,
    @SerializedName("title_en")
    val titleEn: String,
    @SerializedName("description_it")
    val descriptionIt: String,
    @SerializedName("description_en")
    val descriptionEn: String,
    @SerializedName("image_portrait")
    val imagePortrait: ImageObjectResponseBody,
    @SerializedName("image_landscape")
    val imageLandscape: ImageObjectResponseBody,
) : Serializable
