/*
 * Holds a required result and description, plus an optional order id and separate redirect URLs
 * for web and mobile, read by Gson from snake_case keys.
 */
package it.lanrotor.repository.services.orderManager.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * Uses the kotlinx.android.parcel Parcelize, unlike the kotlinx.parcelize one in SagaInvoiceData.
 */
@Parcelize
data class StartPayResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("result_description")
    val resultDescription: String,
    @SerializedName("order_id")
    val orderID: String? = null,
    @SerializedName("redirect_to_url")
    val redirectToUrl: String? = null,
    @SerializedName("redirect_to_url_mobile")
    val redirectToUrlMobile: String? = null

):Serializable,Parcelable {
}
