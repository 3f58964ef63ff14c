/*
 * Holds one onboarding and its nested pages as Gson parses them. alreadySeen and shownOnThisRun
 * have no @SerializedName, so under Gson's default naming their JSON keys are the property names.
 * Either flag may be missing, and the mapper then stores false.
 */
package it.lanrotor.repository.repositories.onboarding.models

import com.google.gson.annotations.SerializedName

data class OnboardingDataResponseBody(
    @SerializedName("onboarding_id")
    val id: String,
    val alreadySeen: Boolean?,
    val shownOnThisRun: Boolean?,
    @SerializedName("title_it") val titleIt: String,
    @SerializedName("title_en") val titleEn: String,
    @SerializedName("show_on_startup") val showOnStartup: Boolean,
    @SerializedName("linked_to_feature_toggle") val linkedToFeatureToggle: String?,
    @SerializedName("priority") val priority: Int,
    @SerializedName("pages") val pages: List<OnboardingPageResponseBody>
)
