/*
 * Represents one subscription returned by the subscriptions GET call, mapped by Gson field names.
 * Only solutionId is declared nullable, and departureDateTime keeps a camel-case JSON key while
 * the other fields use snake case.
 */
package it.lanrotor.repository.services.trainSubscriptions.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Subscription (
    @SerializedName("solution_id") var solutionId:String?,
    @SerializedName("train_name") var trainName:String,
    @SerializedName("transport_code") var transportCode:String,
    @SerializedName("departureDateTime") var departureDateTime:String,
    @SerializedName("origin") var origin:String,
    @SerializedName("destination") var destination:String,
    @SerializedName("state") var state:String,
    @SerializedName("index_in_solution") var indexInSolution:Int
): Serializable
