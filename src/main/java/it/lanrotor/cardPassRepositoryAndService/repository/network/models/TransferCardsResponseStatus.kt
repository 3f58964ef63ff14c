/*
 * Transfer outcome; the annotations fix the JSON strings, so renaming a constant leaves the wire
 * format unchanged.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.network.models

import com.google.gson.annotations.SerializedName

enum class TransferCardsResponseStatus {
    @SerializedName(value = "SUCCESS")
    SUCCESS,

    @SerializedName(value = "FAILURE")
    FAILURE
}
