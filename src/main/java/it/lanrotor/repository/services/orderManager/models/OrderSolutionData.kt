/*
 * Holds an order solution as JSON keys mapped by Gson's SerializedName, and can be passed between
 * Android components through Parcelize or Java serialization. A solution has a date string and a
 * list of trains, each train has a list of passes, and each pass may point to one station.
 */
package it.lanrotor.repository.services.orderManager.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The solution date stays a raw string here, with no parsing.
 */
@Parcelize
data class OrderSolutionData (

    @SerializedName("solution_date") val solutionDate : String,
    @SerializedName("trains") val trains : List<OrderSolutionDataTrain>

): Serializable, Parcelable {

    @Parcelize
    data class OrderSolutionDataTrain (

        @SerializedName("transport_code") val transportCode : String,
        @SerializedName("pass_list") val passList : List<OrderSolutionDataPass>

    ): Serializable, Parcelable

    /**
     * Every field is a nullable var that defaults to null, so a pass can be built without
     * arguments and changed after parsing.
     */
    @Parcelize
    data class OrderSolutionDataPass (

        @SerializedName("arr_time") var arrTime : String? = null,
        @SerializedName("dep_time") var depTime : String? = null,
        @SerializedName("station") var station : OrderSolutionDataStation? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("is_journey") var journey : Boolean? = null,
        @SerializedName("cancelled") var cancelled : Boolean? = null,
        @SerializedName("arr_day_offset") var arrDayOffset : Int? = null,
        @SerializedName("platform") var platform: String? = null,
        @SerializedName("pass_count") var passCount: Int? = null,
        @SerializedName("dep_day_offset") var depDayOffset: Int? = null,
        @SerializedName("date") var date: String? = null

    ): Serializable, Parcelable

    /**
     * Both station fields are optional.
     */
    @Parcelize
    data class OrderSolutionDataStation (

        @SerializedName("station_id") var stationId : String? = null,
        @SerializedName("station_ori_name") var stationOriName : String? = null

    ): Serializable, Parcelable
}
