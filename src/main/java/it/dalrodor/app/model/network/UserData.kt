/*
 * Gson-mapped holder for a user's phone number and email, both nullable and mutable.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Deprecated(message = "Repository")
data class UserData(
    @SerializedName("phone_number")
    var phoneNumber: String?,
    @SerializedName("email")
    var email: String?
) : Serializable
