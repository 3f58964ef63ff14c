/*
 * Holds the fields of one JSON object as nullable strings that Gson fills by the @SerializedName
 * keys, and it can be written with Java serialization because every property is a String.
 */
package it.dalrodor.app.model.network.gestpay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property takes its value from the JSON key in its annotation. Keys such as "3DS" and
 * "3DSdDescription" are not valid Kotlin identifiers, so the annotation keeps the wire name while
 * the properties are called Ds and DSdDescription. Every value is typed as String?, and a key
 * missing from the JSON leaves its property null, so callers must null-check before use. As a data
 * class, equals, hashCode and copy cover all of these properties.
 */
data class Payload(
    @SerializedName("country") val country: String?,
    @SerializedName("commercial") val commercial: String?,
    @SerializedName("3DS") val Ds: String?,
    @SerializedName("issuerCountryCode") val issuerCountryCode: String?,
    @SerializedName("tokenExpiryYear") val tokenExpiryYear: String?,
    @SerializedName("transactionResult") val transactionResult: String?,
    @SerializedName("expiryDate") val expiryDate: String?,
    @SerializedName("tokenExpiryMonth") val tokenExpiryMonth: String?,
    @SerializedName("authorizationCodeDescription") val authorizationCodeDescription: String?,
    @SerializedName("cardBIN") val cardBIN: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("checkDigit") val checkDigit: String?,
    @SerializedName("productDescription") val productDescription: String?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("companyCode") val companyCode: String?,
    @SerializedName("cvv") val cvv: String?,
    @SerializedName("3DSdDescription") val DSdDescription: String?,
    @SerializedName("checkDigitDescription") val checkDigitDescription: String?,
    @SerializedName("expiryDateDescription") val expiryDateDescription: String?,
    @SerializedName("prepaid") val prepaid: String?,
    @SerializedName("authorizationErrorCode") val authorizationErrorCode: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("transactionType") val transactionType: String?,
    @SerializedName("authorizationResult") val authorizationResult: String?,
    @SerializedName("issuerCountry") val issuerCountry: String?,
    @SerializedName("cvvDescription") val cvvDescription: String?
) : Serializable
