package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Order create response.
 *
 * @property orderId Order identifier.
 * @property estimatedPrice Estimated price.
 * @property finalPrice Final price.
 * @property discount Discount applied.
 * @property products Products list.
 */
@Deprecated("Old order manager version")
@Parcelize
data class OrderCreateResponse(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("estimated_price")
    val estimatedPrice: Double,
    @SerializedName("final_price")
    val finalPrice: Double,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("products")
    val products: List<CatalogueProductResponseBody>
) : Serializable, Parcelable
