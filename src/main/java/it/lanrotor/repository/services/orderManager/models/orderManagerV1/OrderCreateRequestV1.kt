/*
 * Top-level body of a legacy order creation request, bundling user data, product lines, optional
 * notification entries and an optional device token.
 */
package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only userData and products must be supplied; the other two fields default to null.
 */
@Deprecated(message = "Old order manager version")
data class OrderCreateRequestV1(
    @SerializedName("user_data") val userData: UserData,
    @SerializedName("products") val products: List<CatalogueOrderProduct>,
    @SerializedName("notification_data") val notificationData: List<NotificationData>? = null,
    @SerializedName("device_token") val deviceToken: String? = null
) : Serializable
