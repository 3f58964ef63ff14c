/*
 * Gson model for a response that groups order documents into invoices and receipts, either of
 * which may be missing and then stays null.
 */
package it.dalrodor.app.model.network.profile.orderDocuments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderDocumentsResponse(
    @SerializedName("invoices")
    var invoices: OrderDocumentsDetails? = null,
    @SerializedName("receipts")
    var receipts: OrderDocumentsDetails? = null
) : Serializable {

    /**
     * Each group carries a count next to its list of link strings.
     */
    data class OrderDocumentsDetails(
        @SerializedName("count")
        val count: Int,
        @SerializedName("links")
        val links: List<String>
    ) : Serializable
}
