/*
 * Pairs a train category with a train id, and ChangeDateTripData keeps a list of these pairs for
 * the trains of a trip.
 */
package it.lanrotor.repository.services.changeDate.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrainIdentifiers(
    @SerializedName("train_category")
    val trainCategory: String,
    @SerializedName("train_id")
    val trainId: String
): Serializable
