/*
 * Response pairing a client token with a vaulted flag, each read by Gson from its annotated JSON
 * key; also Parcelable and Serializable.
 */
package it.lanrotor.repository.services.purchasePaymentService.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrainTreeTokenResponse(
    @SerializedName("client_token")
    val clientToken: String,
    @SerializedName("vaulted")
    val vaulted: Boolean
): Serializable, Parcelable
