/*
 * Gson-mapped Serializable value for one catalogue order line: product, quantity, activation
 * date-time, activation station code and card, all required and non-null.
 */
package it.dalrodor.app.model.buy.pass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Marked deprecated, so Kotlin call sites get a compiler warning.
 */
@Deprecated("Repository")
data class CatalogueOrderProduct(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("activation_date_time")
    val activationDateTime: String,
    @SerializedName("activation_station_mir_code")
    val activationStationMirCode: String,
    @SerializedName("card_id")
    val cardId: String,
) : Serializable
