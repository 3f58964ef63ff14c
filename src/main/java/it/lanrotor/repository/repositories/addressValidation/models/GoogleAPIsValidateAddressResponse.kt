/*
 * Holds a decoded address validation reply: a list of predictions plus a status string, both
 * filled by Gson from the matching JSON keys, and Parcelable or Serializable so it can travel in a
 * Bundle.
 */
package it.lanrotor.repository.repositories.addressValidation.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAPIsValidateAddressResponse(
    @SerializedName("predictions")
    val predictions: List<GoogleAPIsPrediction>,
    @SerializedName("status")
    val status: String
) : Serializable, Parcelable
