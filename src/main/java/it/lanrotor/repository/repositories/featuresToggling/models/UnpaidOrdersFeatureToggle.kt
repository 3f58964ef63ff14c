/*
 * Gson model for the unpaid-orders toggle: a required enabled flag, nullable cross-selling and
 * banner flags, and nullable two-language infobox text.
 */
package it.lanrotor.repository.repositories.featuresToggling.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UnpaidOrdersFeatureToggle(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("cross_selling_enabled") val crossSellingEnabled: Boolean?,
    @SerializedName("home_page_banner_enabled") val homePageBannerEnabled: Boolean?,
    @SerializedName("infobox_text") val infoboxText: InfoboxText?
) : Serializable
