/*
 * Holds one party's billing details as a data class that Gson maps to JSON and that is
 * Serializable. Each property is read from and written to the JSON key in its SerializedName
 * annotation, so renaming a Kotlin property leaves the wire format unchanged.
 */
package it.lanrotor.repository.repositories.invoice.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Several JSON keys differ from the property names (code, iva, number, pec, sdi). Match server
 * payloads by key, not by property.
 */
public data class Invoice(
    @SerializedName("name")   var name: String,
    @SerializedName("surname")   var surname: String? = null,
    @SerializedName("code")   var fiscalCode: String,
    @SerializedName("iva")   var vatCode: String? = null,
    @SerializedName("address")   var address: String,
    @SerializedName("number")   var addressNumber: String,
    @SerializedName("cap")   var cap: Int,
    @SerializedName("city")   var city: String,
    @SerializedName("province")   var province: String?,
    @SerializedName("country")   var country: String?,
    @SerializedName("pec")   var pecEmail: String?,
    @SerializedName("sdi")   var sdiCode: String? = null,
    @SerializedName("isPrivate")   var isPrivate: Boolean) : Serializable
