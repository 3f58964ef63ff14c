/*
 * Gson model for one order-history entry: order-level data such as date, identifiers, payment
 * method and price, plus a nested list of the products bought. Both classes are Serializable, so
 * an entry can be stored or passed whole.
 */
package it.dalrodor.app.model.network.profile.ordersHistory

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Only sku is non-null with no default, so code that builds an entry directly must supply it,
 * while products defaults to an empty list, not null.
 */
data class OrdersHistoryResponseItem(
    @SerializedName("client"         ) var client         : String?        = null,
    @SerializedName("orderDate"      ) var orderDate      : Date?          = null,
    @SerializedName("orderId"        ) var orderId        : String?        = null,
    @SerializedName("name"           ) var name           : String?        = null,
    @SerializedName("category"       ) var category       : String?        = null,
    @SerializedName("paymentMethod"  ) var paymentMethod  : String?        = null,
    @SerializedName("price"          ) var price          : Double?        = null,
    @SerializedName("sku"            ) var sku            : String,
    @SerializedName("ssoUserId"      ) var ssoUserId      : Int?           = null,
    @SerializedName("products"       ) val products       : List<Product>? = listOf()
): Serializable {

    /**
     * The JSON key "class" is mapped to className because class is a reserved word in Kotlin; name
     * and quantity have no defaults.
     */
    data class Product(
        @SerializedName("name"            ) val name            : String,
        @SerializedName("description"     ) val description     : String? = null,
        @SerializedName("class"           ) val className       : String? = null,
        @SerializedName("price"           ) var price           : Double? = null,
        @SerializedName("quantity"        ) val quantity        : Int
    ): Serializable
}
