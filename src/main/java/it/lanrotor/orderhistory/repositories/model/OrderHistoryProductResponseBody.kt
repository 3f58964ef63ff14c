/*
 * Models one product line of a past order as Gson reads it, with each SerializedName key mapping a
 * snake_case JSON field to a property. Because the class is Serializable, the nested catalogue,
 * tariff and localization types must be Serializable too, or Java serialization fails at runtime.
 */
package it.lanrotor.orderhistory.repositories.model

import com.google.gson.annotations.SerializedName
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.repository.repositories.ticket.models.CrudLocalization
import java.io.Serializable
import java.math.BigDecimal

data class OrderHistoryProductResponseBody(
    @SerializedName("product")
    val product: CatalogueProductResponseBody?,
    @SerializedName("tariff")
    val tariff: TariffResponseBody?,
    @SerializedName("product_description")
    val productDescription: CrudLocalization,
    @SerializedName("type_description")
    val typeDescription: CrudLocalization?,
    @SerializedName("price")
    val price: BigDecimal,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("tariff_type")
    val tariffType: TariffTypeResponseBody
) : Serializable
