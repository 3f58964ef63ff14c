/*
 * Holds a user's name, phone, username, user type and five privacy flags, filled by Gson from JSON
 * keys or copied from a UserLightRegistry. Every field is nullable, so a JSON payload with missing
 * keys can still be represented.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

import it.lanrotor.sso.service.models.UserLightRegistry

@Deprecated(message = "Use SSOService")
class UserLightResponse (
    @SerializedName("name")
    val name: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("mobile_phone_number")
    val mobilePhoneNumber: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("user_type")
    val userType: Int?,
    @SerializedName("privacy1")
    val privacy1: Boolean?,
    @SerializedName("privacy2")
    val privacy2: Boolean?,
    @SerializedName("privacy3")
    val privacy3: Boolean?,
    @SerializedName("privacy4")
    val privacy4: Boolean?,
    @SerializedName("privacy5")
    val privacy5: Boolean?
) {

    /**
     * Passes each registry field by position into the primary constructor, so the order must
     * match; swapping two privacy flags would still compile.
     */
    constructor(userLightRegistry: UserLightRegistry) : this(
        userLightRegistry.name,
        userLightRegistry.lastname,
        userLightRegistry.mobilePhoneNumber,
        userLightRegistry.username,
        userLightRegistry.userType,
        userLightRegistry.privacy1,
        userLightRegistry.privacy2,
        userLightRegistry.privacy3,
        userLightRegistry.privacy4,
        userLightRegistry.privacy5
    )

}
