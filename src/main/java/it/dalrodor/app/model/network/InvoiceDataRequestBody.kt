/*
 * Flattens an InvoiceData into the snake_case JSON fields of an invoice request, alongside a
 * mutable payment method.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

import it.dalrodor.app.model.InvoiceData

import java.io.Serializable

/**
 * Every derived property below is evaluated once, when the object is built, so each reflects
 * invoiceData as it was at that moment.
 */
data class InvoiceDataRequestBody(
    val invoiceData: InvoiceData,
    @SerializedName(value = "payment_method") var paymentMethod: String?
) : Serializable {

    /**
     * For a private customer, name "A" and surname "B" give "A B". Otherwise the name is used
     * alone.
     */
    @SerializedName("recipient")
    val recipient: String =
        if (invoiceData.isPrivate) "${invoiceData.name} ${invoiceData.surname}" else invoiceData.name


    @SerializedName("vat_number")
    val vatNumber: String? = invoiceData.pIva()

    @SerializedName("fiscal_code")
    val fiscal_code: String? = invoiceData.fiscalCode

    @SerializedName("city")
    val city: String = invoiceData.city

    /**
     * Street and number are joined with a comma, so "Via Roma" and 12 give "Via Roma, 12".
     */
    @SerializedName("address")
    val address: String = "${invoiceData.address}, ${invoiceData.addressNumber}"

    @SerializedName("zip_code")
    val zip_code: String = invoiceData.CAP.toString()

    @SerializedName("province")
    val province: String? = invoiceData.province

    @SerializedName("country")
    val country: String? = invoiceData.country

    @SerializedName("pec")
    val pec: String? = invoiceData.pecEmail

    @SerializedName("target_code")
    val sdiCode: String? = invoiceData.SDIcode
}
