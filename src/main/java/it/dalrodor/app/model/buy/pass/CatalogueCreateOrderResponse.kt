/*
 * Gson response to order creation, returning the order id, estimated price, final price, discount
 * and the per-product bodies from the catalogue repository models.
 */
package it.dalrodor.app.model.buy.pass

import com.google.gson.annotations.SerializedName
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import java.io.Serializable

/**
 * Java serialization of this class also needs CatalogueProductResponseBody to be Serializable.
 */
data class CatalogueCreateOrderResponse(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("estimated_price") val estimatedPrice: Double,
    @SerializedName("final_price") val finalPrice: Double,
    @SerializedName("discount") val discount: Double,
    @SerializedName("products") val products: List<CatalogueProductResponseBody>
) : Serializable
