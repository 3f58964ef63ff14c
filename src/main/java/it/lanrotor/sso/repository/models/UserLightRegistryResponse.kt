/*
 * Describes the JSON body of the light user registry, read by Gson through serialized names that
 * map snake_case keys onto these properties.
 */
package it.lanrotor.sso.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys simply become null.
 */
data class UserLightRegistryResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("lastname") val lastname: String?,
    @SerializedName("mobile_phone_number") val mobilePhoneNumber: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("user_type") val userType: Int?,
    @SerializedName("privacy1") val privacy1: Boolean?,
    @SerializedName("privacy2") val privacy2: Boolean?,
    @SerializedName("privacy3") val privacy3: Boolean?,
    @SerializedName("privacy4") val privacy4: Boolean?,
    @SerializedName("privacy5") val privacy5: Boolean?
)
