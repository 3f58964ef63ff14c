/*
 * Describes one product line of a legacy order request: a product id and quantity, plus optional
 * activation time, activation station, card, passengers and solution data, each mapped to a
 * snake_case JSON key.
 */
package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.services.orderManager.models.Passenger
import java.io.Serializable

/**
 * Every nullable field defaults to null, so callers set only the ones that apply to the product.
 */
@Deprecated(message = "Old order manager version")
data class CatalogueOrderProduct(
    @SerializedName("product_id") val productId: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("activation_date_time") val activationDateTime: String? = null,
    @SerializedName("activation_station_mir_code") val activationStationMirCode: String? = null,
    @SerializedName("card_id") val cardId: String? = null,
    @SerializedName("passengers") val passengers: List<Passenger>? = null,
    @SerializedName("solution_data") val solutionData: SolutionData? = null
) : Serializable
