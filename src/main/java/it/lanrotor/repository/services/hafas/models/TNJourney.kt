/*
 * Models one leg of a travel solution as read from JSON through Gson `@SerializedName` keys: a leg
 * is either a train ride with an ordered list of stops or a walk. `TNJourney` scans its `passList`
 * to find the first and last stops flagged as part of the ride, plus their platforms and station
 * codes. `TNPass` turns its raw times into calendar values for a chosen day and maps itself into
 * the order models `Pass` and `OrderSolutionDataPass`. The remaining nested classes carry walking
 * details, pricing and tariffs, extras and real-time data. They only hold values for the leg and
 * do no lookups of their own.
 */
package it.lanrotor.repository.services.hafas.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.services.orderManager.models.OrderSolutionData
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.Pass
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.StationNotification
import it.lanrotor.stations_service_repository.repositories.models.LocationResponseBody
import it.lanrotor.train.models.TNTrainCompact

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * One leg of a solution; `type` selects whether `train`/`passList` or `walkInfo` describes it.
 */
class TNJourney : Serializable {

    @SerializedName("journey_type")
    val type: String? = null

    @SerializedName("train")
    var train: TNTrainCompact? = null

    @SerializedName("pass_list")
    var passList: ArrayList<TNPass>? = null

    @SerializedName("walk")
    var walkInfo: TNWalk? = null

    /**
     * Returns the first stop with `isJourney` set, or null when `passList` is null or no stop is
     * flagged; `forEach` is inline, so the `return` inside the lambda leaves this function.
     */
    fun getFirstPassInJourney(): TNPass? {
        passList?.let { list ->
            list.forEach { pass ->
                if (pass.isJourney) {
                    return pass
                }
            }
        }
        return null
    }

    /**
     * Reads element 0 whether or not it is flagged `isJourney`; a null list or an empty list
     * throws, and the catch turns that into null.
     */
    fun getFirstPlatform(): String? {
        try {
            return passList!![0].getPlatform()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Walks the whole list and overwrites `lastPass` on each flagged stop, so the last flagged one
     * wins; null when none is flagged.
     */
    fun getLastPassInJourney(): TNPass? {
        var lastPass: TNPass? = null
        passList?.let { list ->
            list.forEach { pass ->
                if (pass.isJourney) {
                    lastPass = pass
                }
            }
        }
        return lastPass
    }

    /**
     * Takes the final element regardless of `isJourney`; a null or empty list ends in the catch
     * and returns null.
     */
    fun getLastPlatform(): String? {
        try {
            return passList!![passList!!.size - 1].getPlatform()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Collects the code of every stop, not only flagged ones; throws if `passList` or any
     * station's `mirCode` is null.
     */
    fun getStationList(): ArrayList<String> {
        val stationList: ArrayList<String> = ArrayList<String>()
        passList!!.forEach { pass ->
            stationList.add(pass.getStation()!!.mirCode!!)
        }
        return stationList
    }

    /**
     * Matching is exact and case-sensitive: only "walk" yields `WALK`, and null or any other text
     * falls back to `TRAIN`.
     */
    fun getType(): TNJourneyType {
        return when (this.type) {
            null -> TNJourneyType.TRAIN
            "train" -> TNJourneyType.TRAIN
            "walk" -> TNJourneyType.WALK
            else -> TNJourneyType.TRAIN
        }
    }

    enum class TNJourneyType {
        TRAIN, WALK
    }

    /**
     * Walking leg; duration and length arrive as strings and are parsed only on request.
     */
    class TNWalk : Serializable {
        @SerializedName("direction")
        var direction: String? = null

        @SerializedName("duration")
        var duration: String? = null

        @SerializedName("length")
        var length: String? = null

        @SerializedName("departure_location")
        var departureLocation: LocationResponseBody? = null

        @SerializedName("arrival_location")
        var arrivalLocation: LocationResponseBody? = null

        /**
         * Parsing "HH:mm:ss" in UTC makes the epoch millis equal the length itself, e.g.
         * "00:12:30" gives 750000 ms; null input or a parse failure returns null.
         */
        fun getDurationUTC(): Date? {
            if (duration == null) return null
            try {
                val formatter = SimpleDateFormat("HH:mm:ss")
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                return formatter.parse(duration)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Parses in the default zone, so the millis are shifted by that zone's offset: at UTC+1,
         * "00:12:30" gives 750000 - 3600000 = -2850000.
         */
        fun getDuration(): Date? {
            if (duration == null) return null
            try {
                val formatter = SimpleDateFormat("HH:mm:ss")
                return formatter.parse(duration)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * One stop of a train leg, with its scheduled times, platform and flags.
     */
    class TNPass : Serializable {
        @SerializedName("date")
        val date: Date? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("station")
        var tnStation: TNStationCompact? = null

        /**
         * Marks stops inside the travelled segment; `getFirstPassInJourney` and
         * `getLastPassInJourney` select on it.
         */
        @SerializedName("is_journey")
        val isJourney: Boolean = false

        @SerializedName("dep_time")
        var departureTime: Date? = null

        @SerializedName("dep_day_offset")
        var departureDayOffset: Int? = null

        @SerializedName("arr_time")
        var arrivalTime: Date? = null

        @SerializedName("arr_day_offset")
        val arrivalDayOffset: Int? = null

        @SerializedName("cancelled")
        val isDeleted = false

        /**
         * Private raw value; `getPlatform` filters it, while `toPass` and
         * `toOrderSolutionDataPass` pass it on unfiltered.
         */
        @SerializedName("platform")
        private val platform: String? = null

        @SerializedName("duration")
        val duration: String? = null

        @SerializedName("pass_count")
        var passCount: Int? = null

        @SerializedName("actual_data")
        val actualData: TNActualData? = null

        /**
         * Formats in the default zone; a missing time becomes an empty string rather than null.
         */
        fun formatHoursForTrainNotification(date: Date?): String {
            return if(date == null) ""
            else SimpleDateFormat("HH:mm:ss").format(date)
        }

        /**
         * Prefers the scheduled arrival, else computes departure plus `duration`, else returns
         * `departureTime`, which may itself be null.
         */
        fun getArrivalDateDuration(): Date? {
            if (arrivalTime != null) {
                return arrivalTime
            } else {
                val duration = getDuration()
                val departure = getDepartureDateDuration()
                if (departure != null && duration != null) {
                    val instance = Calendar.getInstance()
                    // With a 10:00 departure and duration "01:30:00" at UTC+1, `duration.time` is
                    // 1800000 and the offset is 3600000, so 5400000 ms is added, giving 11:30.
                    val departureInMillis = departure.time
                    // Adds the parsed duration to the departure. Because "HH:mm:ss" is parsed in
                    // the default zone, that zone's offset is added back to get a plain length.
                    instance.timeInMillis = departureInMillis + duration.time +
                        TimeZone.getDefault().getOffset(duration.time)
                    return instance.time
                } else {
                    return departureTime
                }
            }
        }

        /**
         * Keeps the clock time of the arrival but replaces year, month and day with those of
         * `dayDate` in the default calendar; day offsets are not applied here.
         */
        fun getArrivalDateTime(dayDate: Date): Calendar? {
            if (getArrivalDateDuration() == null) {
                return null
            }
            val calendarDate = Calendar.getInstance()
            calendarDate.time = dayDate
            val instance = Calendar.getInstance()
            instance.timeInMillis = getArrivalDateDuration()!!.time
            instance[Calendar.YEAR] = calendarDate[Calendar.YEAR]
            instance[Calendar.MONTH] = calendarDate[Calendar.MONTH]
            instance[Calendar.DAY_OF_MONTH] = calendarDate[Calendar.DAY_OF_MONTH]
            return instance
        }

        /**
         * Falls back to arrival, so a first stop with no arrival and a last stop with no departure
         * both still yield a time.
         */
        fun getDepartureDateDuration(): Date? {
            return departureTime ?: arrivalTime
        }

        /**
         * Same day-merging as `getArrivalDateTime`, using the departure time or the arrival when
         * no departure is set.
         */
        fun getDepartureDateTime(dayDate: Date): Calendar? {
            if (getDepartureDateDuration() == null) {
                return null
            }
            val calendarDate = Calendar.getInstance()
            calendarDate.time = dayDate
            val instance = Calendar.getInstance()
            instance.timeInMillis = getDepartureDateDuration()!!.time
            instance[Calendar.YEAR] = calendarDate[Calendar.YEAR]
            instance[Calendar.MONTH] = calendarDate[Calendar.MONTH]
            instance[Calendar.DAY_OF_MONTH] = calendarDate[Calendar.DAY_OF_MONTH]
            return instance
        }

        /**
         * Keeps the platform only when its first character is a digit from 1 to 9: "12A" is kept,
         * "0" gives null. A letter, an empty string or null throws and is caught as null.
         */
        fun getPlatform(): String? {
            try {
                val tmpPlatform = platform!!.toCharArray()
                return if (tmpPlatform[0].toString().toInt() > 0) { // first character must be a digit above 0
                    platform
                } else {
                    null
                }
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Lazily stores an empty station, so this never returns null and later reads of
         * `tnStation`, as in `toPass`, see that object.
         */
        fun getStation(): TNStationCompact? {
            if (tnStation == null) {
                tnStation = TNStationCompact()
            }
            return tnStation
        }

        /**
         * Null or empty text returns null; parsing uses the default zone, matching the offset
         * correction in `getArrivalDateDuration`.
         */
        fun getDuration(): Date? {
            if (duration != null && duration != "") {
                try {
                    val formatter = SimpleDateFormat("HH:mm:ss")
                    return formatter.parse(duration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }
            return null
        }

        /**
         * Unlike the journey type, an unknown or missing value yields null here.
         */
        fun getType(): TNPassType? {
            return when (this.type) {
                "start" -> TNPassType.START
                "pass" -> TNPassType.PASS
                "end" -> TNPassType.END
                else -> null
            }
        }

        enum class TNPassType {
            START, PASS, END
        }

        // outputs
        fun toPass (): Pass {
            // Times become "HH:mm:ss" strings, the type slot is null, and station code and name
            // come straight from `tnStation`, both null when it was never set.
            return Pass(
                this.formatHoursForTrainNotification(this.arrivalTime),
                this.formatHoursForTrainNotification(this.departureTime),
                StationNotification(
                    this.tnStation?.mirCode,
                    this.tnStation?.name
                ),
                null,
                this.isJourney,
                this.isDeleted,
                this.arrivalDayOffset,
                this.platform,
                this.passCount,
                this.departureDayOffset
            )
        }

        /**
         * Same mapping as `toPass` but keeps the raw `type` string.
         */
        fun toOrderSolutionDataPass(): OrderSolutionData.OrderSolutionDataPass {
            return OrderSolutionData.OrderSolutionDataPass(
                this.formatHoursForTrainNotification(this.arrivalTime),
                this.formatHoursForTrainNotification(this.departureTime),
                OrderSolutionData.OrderSolutionDataStation(
                    this.tnStation?.mirCode,
                    this.tnStation?.name
                ),
                this.type,
                this.isJourney,
                this.isDeleted,
                this.arrivalDayOffset,
                this.platform,
                this.passCount,
                this.departureDayOffset
            )
        }
    }

    /**
     * Pricing option for a route; `Comparable` lets a list be sorted by ticket price.
     */
    class TNPricingModel : Serializable, Comparable<TNPricingModel> {


        @SerializedName("km_distance")
        val kmDistance: String? = null

        @SerializedName("via_1")
        val via1: String? = null

        @SerializedName("via_2")
        val via2: String? = null

        @SerializedName("sbme_origin")
        val sbmeOrigin: String? = null

        @SerializedName("sbme_destination")
        val sbmeDestination: String? = null

        @SerializedName("pricing_model")
        val pricingModel: String? = null

        @SerializedName("description_it")
        val descriptionIt: String? = null

        @SerializedName("description_en")
        val descriptionEn: String? = null

        @SerializedName("tariffs")
        val tariffs: TNTariffs? = null

        /**
         * Returns null when the distance is absent or not an integer, e.g. "12.5".
         */
        fun getIntDistanceKm(): Int? {
            try {
                return kmDistance?.toInt()
            } catch (e:Exception) {
                return null
            }
        }

        // Compares the second class transfer price, falling back to the adult price when both are zero
        override fun compareTo(other: TNPricingModel): Int {
            // Throws if either side lacks `tariffs` or `ticketCl2`; the adult price is used only
            // when both transfer prices are 0.0, so a 0.0 against 3.5 sorts first.
            var thisCompare = this.tariffs!!.ticketCl2!!.transAdult
            var compareCompare = other.tariffs!!.ticketCl2!!.transAdult

            if(thisCompare == 0.0 && compareCompare == 0.0) {
                thisCompare = this.tariffs!!.ticketCl2!!.adults
                compareCompare = other.tariffs!!.ticketCl2!!.adults
            }
            return thisCompare.compareTo(compareCompare)
        }
    }

    /**
     * Prices stay 0.0 when absent; `compareTo` reads a 0.0 `transAdult` as having no transfer
     * price.
     */
    class TNPrices : Serializable {
        @SerializedName("adults")
        val adults = 0.0

        @SerializedName("kids")
        val kids = 0.0

        @SerializedName("senior")
        val senior = 0.0

        @SerializedName("trans")
        val transAdult = 0.0

        @SerializedName("trans_reduced")
        val transReduced = 0.0
    }

    /**
     * A fare solution with its own description, id and price.
     */
    class StibmSolution : Serializable {
        @SerializedName("description")
        val stibmDescription: String? = null

        @SerializedName("id")
        val stibmId: String? = null

        @SerializedName("price")
        val stibmPrice = 0.0
    }

    /**
     * Extra supplements for bicycles and animals; values stay 0.0 when absent.
     */
    class TNExtra : Serializable {

        @SerializedName("bicycle_daily")
        val bicycleDaily = 0.0

        @SerializedName("bicycle_montly")
        val bicycleMontly = 0.0

        @SerializedName("animal")
        val animal = 0.0

        @SerializedName("trans_bicycle")
        val transBicycle = 0.0

        @SerializedName("trans_animal")
        val transAnimal = 0.0
    }

    /**
     * Real-time values for a stop; delays default to 0 when missing.
     */
    class TNActualData : Serializable {
        @SerializedName("dep_estimated_time")
        var estimatedDepartureTime: Date? = null

        @SerializedName("dep_delay_actual")
        var departureDelay = 0

        @SerializedName("arr_estimated_time")
        var estimatedArrivalTime: Date? = null

        @SerializedName("arr_actual_time")
        val arrivalTime: Date? = null

        @SerializedName("arr_delay_actual")
        val arrivalDelay = 0

        @SerializedName("actual_train_id")
        val trainId: String? = null

        @SerializedName("dep_actual_time")
        var departureTime: Date? = null

        @SerializedName("actual_type")
        private val type: String? = null
    }
}
