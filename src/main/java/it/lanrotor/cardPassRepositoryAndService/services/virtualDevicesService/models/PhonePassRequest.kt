/*
 * Gson model for a phone-pass request, where a null currentRequest means no current_request value.
 */
package it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models

import com.google.gson.annotations.SerializedName

data class PhonePassRequest(
    @SerializedName("current_request") val currentRequest: PhonePassRequestInfo?
)
