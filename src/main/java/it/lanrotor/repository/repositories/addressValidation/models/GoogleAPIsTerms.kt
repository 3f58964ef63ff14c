/*
 * Holds one offset-and-text pair that Gson fills from JSON and that can be passed as a Parcelable
 * or Serializable.
 */
package it.lanrotor.repository.repositories.addressValidation.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAPIsTerms(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("value")
    val value: String
) : Serializable, Parcelable
