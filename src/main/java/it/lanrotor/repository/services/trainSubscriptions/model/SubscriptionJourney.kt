/*
 * Pairs a train with its list of passes for one subscription journey. Both are mapped by Gson and
 * default to null when absent.
 */
package it.lanrotor.repository.services.trainSubscriptions.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionJourney(

    @SerializedName("train")
    var train: SubscriptionTrain? = null,

    @SerializedName("pass_list")
    var passList: List<SubscriptionPass>? = null
) : Serializable
