/*
 * Response holding one client token, read by Gson from "client_token"; @Parcelize generates its
 * Parcelable code.
 */
package it.lanrotor.repository.services.purchasePaymentService.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class BrainTreeCreateCustomerResponse(

    @SerializedName("client_token")
    val clientToken: String

) : Serializable, Parcelable
