/*
 * Request body for the transfer call, which Gson serializes under a snake_case key.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransferCardsRequestBody(
    @SerializedName("origin_aep_device_ids")
    val originAepDeviceIds: List<String>
) : Serializable
