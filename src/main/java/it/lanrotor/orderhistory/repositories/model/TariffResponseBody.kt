/*
 * Gson-mapped tariff record whose JSON type string is turned into a TariffTypeResponseBody
 * constant.
 */
package it.lanrotor.orderhistory.repositories.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TariffResponseBody(
    @SerializedName("tariff_id") var tariffId: Long,
    @SerializedName("type") val type: TariffTypeResponseBody,
    @SerializedName("subtype") val subtype: String,
    @SerializedName("iva") val iva: Long,
    @SerializedName("description") val description: String,
    @SerializedName("key") val key: String,
) : Serializable
