/*
 * Gson request body that creates an order from catalogue products, carrying user data, the product
 * list and optional invoice data.
 */
package it.dalrodor.app.model.buy.pass

import com.google.gson.annotations.SerializedName
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.network.UserData
import java.io.Serializable

/**
 * Java serialization of this class also needs InvoiceData, UserData and CatalogueOrderProduct to
 * be Serializable.
 */
@Deprecated(message = "Repository")
data class CatalogueCreateOrderRequest(
    @SerializedName("invoice_data") val invoiceData: InvoiceData? = null,
    @SerializedName("user_data") val userData: UserData,
    @SerializedName("products") val products: List<CatalogueOrderProduct>
) : Serializable
