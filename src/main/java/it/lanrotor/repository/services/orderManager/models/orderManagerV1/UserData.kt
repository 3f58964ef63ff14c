/*
 * Gson-mapped contact data with mutable, nullable phone number and email, read and written under
 * the keys phone_number and email.
 */
package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("Old order manager version")
data class UserData(
    @SerializedName("phone_number")
    var phoneNumber: String?,
    @SerializedName("email")
    var email: String?
) : Serializable
