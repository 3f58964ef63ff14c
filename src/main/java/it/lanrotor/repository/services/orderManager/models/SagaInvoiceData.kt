/*
 * Holds invoice billing details that can pass between Android components as Parcelable or
 * Serializable. Gson maps each snake_case JSON key to its property.
 */
package it.lanrotor.repository.services.orderManager.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * The optional fields default to null, but zipCode comes after them and has no default, so a call
 * that skips optional fields must pass zipCode by name. paymentMethod is the only var.
 */
@Parcelize
data class SagaInvoiceData(
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("address_number")
    val addressNumber: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("fiscal_code")
    val fiscalCode: String? = null,
    @SerializedName("payment_method")
    var paymentMethod: String? = null,
    @SerializedName("vat_number")
    val vatNumber: String? = null,
    @SerializedName("zip_code")
    val zipCode: String,
    @SerializedName("company_code")
    val companyCode: String? = null,
    @SerializedName("pec")
    val pec: String? = null
) : Serializable, Parcelable {
}
