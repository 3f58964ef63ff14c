/*
 * Gson model of a current request, mapping user_id and order_id to userId and orderId.
 */
package it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models

import com.google.gson.annotations.SerializedName

data class PhonePassRequestInfo(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("order_id") val orderId: String,
)
