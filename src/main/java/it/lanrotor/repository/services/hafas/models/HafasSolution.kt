/*
 * Holds one travel solution as deserialized by Gson, including stations, times, legs, products and
 * flags. It also derives values from the legs. Calendars are built from the base date plus either
 * the duration or the departure time of day. Platforms come from the first and last train legs,
 * and the alert chosen is the most severe and newest one across all trains. A signature joins the
 * train ids.
 */
package it.lanrotor.repository.services.hafas.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.train.models.TNTrainCompact
import it.lanrotor.train.models.TrainAlert
import it.lanrotor.train.models.TrainAlertType
import java.io.Serializable
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class HafasSolution : Serializable {
    @SerializedName("cross_selling_products")
    val crossSellingProducts: List<CatalogueProductResponseBody> = emptyList()

    /**
     * Private setters keep these values read-only for callers, while Gson still fills them through
     * reflection.
     */
    @SerializedName("dep_station")
    var departureStation: TNStationCompact? = null
        private set

    @SerializedName("dep_time")
    var departureTime: Date? = null
        private set

    @SerializedName("arr_station")
    var arrivalStation: TNStationCompact? = null
        private set

    @SerializedName("arr_time")
    var arrivalTime: Date? = null
        private set

    /**
     * Left publicly writable because HafasService reorders it after download.
     */
    @SerializedName("products")
    var products: List<CatalogueProductResponseBody> = emptyList()

    @SerializedName("pricing_models")
    var pricingModels: ArrayList<TNJourney.TNPricingModel>? = null

    @SerializedName("journey_list")
    var journeyList: ArrayList<TNJourney> = ArrayList()

    @SerializedName("cancelled")
    var isCancelled: Boolean = false
        private set

    @SerializedName("change")
    var change: Int = 0
        private set

    @SerializedName("date")
    var date: Date? = null
        private set

    @SerializedName("delay")
    var delay: Int? = null
        private set

    @SerializedName("bicycle")
    var bike: Boolean = false
        private set

    @SerializedName("handicap")
    var handicap: Boolean = false
        private set

    @SerializedName("change_date")
    var changeDate: ChangeDate? = null
        private set

    @SerializedName("duration")
    var duration: Date? = null
        private set

    @SerializedName("walk")
    var walk: Boolean = false
        private set

    /**
     * Rebuilt on every read; it keeps only legs typed "train" that carry a train.
     */
    val allTrains: ArrayList<TNTrainCompact>
        get() = journeyList
            .filter { it.type == "train" && it.train != null }
            .mapTo(ArrayList()) { it.train!! }

    /**
     * The duration's raw millisecond value is added to the base date. For example, if date is
     * midnight and duration.time is 5400000, the result is 01:30 that day. It throws if date is
     * null.
     */
    fun getArrivalCalendar(): Calendar? {
        val date = Date()
        date.time = this.date!!.time + (duration?.time ?: 0L)
        return try {
            Calendar.getInstance().apply {
                setTime(date)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    fun getDepartureCalendar(): Calendar? {
        // Adds the departure time's clock fields to the base date through addTime, and throws if
        // date is null.
        val finaldate = date!!.addTime(departureTime)

        return try {
            Calendar.getInstance().apply {
                setTime(finaldate)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    fun getFirstPlatform(): String? {
        val firstTrain = journeyList.firstOrNull { it.getType() == TNJourney.TNJourneyType.TRAIN }
        // Prefers the first leg's own first pass and falls back to the first entry of its pass
        // list.
        val firstPass = firstTrain?.getFirstPassInJourney()
            ?: firstTrain?.passList?.firstOrNull()
        return try {
            firstPass?.getPlatform()
        } catch (e: Exception) {
            null
        }
    }

    fun getHighestPriorityAlert(): TrainAlert? {
        // Sorts newest first, so each firstOrNull below picks the latest alert of that kind.
        val alerts = allTrains
            .flatMap { it.getKnownAlerts() ?: emptyList() }
            .sortedByDescending { it.createdAt }

        val highSeverityAlert = alerts.firstOrNull { it.type == TrainAlertType.CUSTOM_HIGH_SEVERITY.value }
        if (highSeverityAlert != null) {
            return highSeverityAlert
        }

        val moderateSeverityAlert = alerts.firstOrNull { it.type == TrainAlertType.CUSTOM_MODERATE_SEVERITY.value }
        if (moderateSeverityAlert != null) {
            return moderateSeverityAlert
        }

        // With no custom high or moderate alert, the newest alert of any type wins, or null when
        // there are none.
        return alerts.firstOrNull()
    }

    fun getLastPlatform(): String? {
        val lastTrain = journeyList.filter { it.getType() == TNJourney.TNJourneyType.TRAIN }
        // If the last train leg has no last pass, it uses the final pass of the second-to-last
        // train leg. For example, with 3 train legs that is index 1; with fewer than 2 legs the
        // fallback is null.
        return (lastTrain.lastOrNull()?.getLastPassInJourney()
            ?: lastTrain.getOrNull(lastTrain.size - 2)?.passList?.lastOrNull())
            ?.getPlatform()
    }

    fun getSignature(): String {
        // Kotlin string concatenation appends "null" for each leg without a train or train id.
        return journeyList.fold("") { acc, journey ->
            acc + journey.train?.trainId
        }
    }

    /**
     * Flags for whether this solution can have its date changed and whether that requires a
     * second-class downgrade.
     */
    data class ChangeDate(
        @SerializedName("is_selectable_for_date_change")
        val isSelectableForDateChange: Boolean,
        @SerializedName("is_downgrade_to_second_class_required")
        val isDowngradeToSecondClassRequired: Boolean
    ) : java.io.Serializable
}
