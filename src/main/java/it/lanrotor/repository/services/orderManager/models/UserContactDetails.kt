/*
 * Pairs a nullable phone number and email, read from JSON keys, for Java serialization.
 */
package it.lanrotor.repository.services.orderManager.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserContactDetails(
    @SerializedName("phone_number")
    val userPhoneNumber: String?,
    @SerializedName("email")
    val email: String?

) : Serializable
