/*
 * A Serializable record that Gson fills from snake_case JSON keys, holding version bounds, a
 * minimum build, an optional force-update flag, Italian and English messages and a package id.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Versions and the minimum build arrive as strings, not numbers, so any comparison must parse them
 * first.
 */
class AppVersionBlock(
    @SerializedName("android_min_version") val androidMinVersion: String?,
    @SerializedName("android_max_version") val androidMaxVersion: String?,
    @SerializedName("android_min_app_build") val androidMinAppBuild: String?,
    @SerializedName("force_update") val forceUpdate: Boolean?,
    @SerializedName("message_it") val messageIt: String,
    @SerializedName("message_en") val messageEn: String,
    @SerializedName("android_package_id") val packageId: String
) : Serializable
