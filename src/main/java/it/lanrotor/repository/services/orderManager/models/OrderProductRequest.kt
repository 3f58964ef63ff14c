/*
 * Describes one product line of an order as a Gson payload. Each property is bound to a snake_case
 * JSON key through @SerializedName, and the class is Serializable, so an instance can also go
 * through Java serialization.
 */
package it.lanrotor.repository.services.orderManager.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only productId and quantity have no defaults, so Kotlin callers must always supply them. Every
 * other field can be omitted and falls back to null, an empty passenger list, or notifications
 * off. virtualPassData reuses the VirtualCardData type under its own key.
 */
data class OrderProductRequest(
    @SerializedName("activation_date_time") val activationDateTime: String? = null,
    @SerializedName("activation_date") val activationDate: String? = null,

    @SerializedName("activation_station_mir_code") val activationStationMirCode: String? = null,
    @SerializedName("pass_card_number") val passCardNumber: String? = null,
    @SerializedName("pass_holder_id") val passHolderId: String? = null,
    @SerializedName("pass_product_identifier") val passProductIdentifier: PassProductIdentifier? = null,
    @SerializedName("return_activation_date_time") val mxpReturnActivationDateTime: String? = null,
    @SerializedName("passengers") val passengers: List<Passenger>? = listOf(),
    @SerializedName("product_id") val productId: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("notification_solution_index") val notificationSolutionIndex: Int? = null,
    @SerializedName("return_notification_solution_index") val mxpReturnNotificationSolutionIndex: Int? = null,
    @SerializedName("enable_notifications") val enableNotifications: Boolean = false,
    @SerializedName("holder_details") val holderDetails: HolderDetails? = null,
    @SerializedName("virtual_card_data") val virtualCardData: VirtualCardData? = null,

    @SerializedName("virtual_pass_data") val virtualPassData: VirtualCardData? = null
) : Serializable
