/*
 * Gson-mapped model of a train, with id and category always present and departure and arrival
 * allowed to be null; marked deprecated.
 */
package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("Old order manager version")
data class Train(
    @SerializedName("id")
    val id: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("departure")
    val departure: String?,
    @SerializedName("arrival")
    val arrival: String?,
) : Serializable
