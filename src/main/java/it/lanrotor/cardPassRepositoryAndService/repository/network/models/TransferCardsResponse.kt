/*
 * One entry in the transfer call's list result, pairing an origin device id with the outcome of
 * its transfer.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransferCardsResponse(
    @SerializedName("aep_device_id")
    val aepDeviceId: String,
    @SerializedName("status")
    val status: TransferCardsResponseStatus
) : Serializable
