/*
 * Wraps a bookmarked train record whose fields Gson fills by the serialized names, and derives
 * display values from it: parsed times, calendars anchored to today, a category, a display name
 * and crowding or attendance texts. Most derived values read the train of the first Journey, and a
 * null or empty journeyList falls back to -1, TNTrainCategory.NULL or NO_DATA. Times flow from
 * depTime and arrTime through parseData into startTime and endTime, then into the calendars. Texts
 * are built from the Resources the caller passes in.
 */
package it.dalrodor.app.model.network.bookmarks

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import it.dalrodor.app.R
import it.lanrotor.repository.services.hafas.models.TNStationCompact
import it.lanrotor.train.models.TNTrainAttendance
import it.lanrotor.train.models.TNTrainCompact.TNTrainCategory
import it.lanrotor.train.models.TNTrainCrowding
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Only code is non-null; every other field may be missing from the payload and is read through
 * null-safe calls.
 */
class Train(
    @SerializedName("id")
    var id: String?,

    @SerializedName("code")
    var code: String,

    @SerializedName("label")
    var label: String?,

    @SerializedName("push")
    var push: Boolean?,

    @SerializedName("extra")
    var extra: String?,

    @SerializedName("delay")
    var delay: Int?,

    @SerializedName("dep_station")
    var depStation: TNStationCompact?,

    @SerializedName("arr_station")
    var arrStation: TNStationCompact?,

    @SerializedName("date")
    var date: String?,

    @SerializedName("dep_time")
    var depTime: String?,

    @SerializedName("arr_time")
    var arrTime: String?,

    @SerializedName("journey_list")
    var journeyList: List<Journey>?
) : Serializable {
    private val trainCrowdingPercentage: Int
        get() {
            // A null or empty journeyList, or a null train, gives the -1 fallback.
            return journeyList?.firstOrNull()?.train?.availableSeatsPercentage ?: -1
        }

    /**
     * As with the real-time value, only a number above zero counts as data in the crowding methods
     * below, so 0 is treated like a missing value.
     */
    private val trainEstimatedCrowdingPercentage: Int
        get() {
            return journeyList?.firstOrNull()?.train?.estimatedAvailableSeatsPercentage ?: -1
        }

    /**
     * Only the time of day is parsed, so the result lies on 1 January 1970 in the default time
     * zone; null, empty or unparsable input gives null, and a parse failure also prints the stack
     * trace.
     */
    private fun parseData(date: String?): Date? {
        return if (date.isNullOrEmpty()) {
            null
        } else {
            try {
                val trainDepartureDate =
                    SimpleDateFormat("HH:mm:ss").parse(date)
                val calendarInstance = Calendar.getInstance()
                calendarInstance.time = trainDepartureDate
                // Dropping seconds makes "14:35:50" and "14:35:00" give the same Date.
                calendarInstance.set(Calendar.SECOND, 0)
                calendarInstance.time
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    val arrivalTime: Date?
        get() {
            return parseData(arrTime)
        }

    /**
     * Keeps the hour and minute from endTime but moves them onto today's date from the device
     * clock, e.g. arrTime "23:10:00" gives today at 23:10 on any day.
     */
    val arrivalTimeCalendar: Calendar
        get() {
            val nowCalendar = Calendar.getInstance()
            val trainEstimatedArrivalTime =
                Calendar.getInstance()
            // When arrTime is null, empty or fails to parse, endTime is null and the epoch's time of
            // day is taken (early in the night), so the train sorts as one that has already arrived.
            trainEstimatedArrivalTime.timeInMillis = endTime ?: 0L
            // Year, month and day are copied one by one, leaving the parsed hour and minute in
            // place.
            trainEstimatedArrivalTime[Calendar.YEAR] =
                nowCalendar[Calendar.YEAR]
            trainEstimatedArrivalTime[Calendar.MONTH] =
                nowCalendar[Calendar.MONTH]
            trainEstimatedArrivalTime[Calendar.DAY_OF_MONTH] =
                nowCalendar[Calendar.DAY_OF_MONTH]
            return trainEstimatedArrivalTime
        }

    val category: TNTrainCategory
        get() {
            // A missing category gives NULL, kept apart from UNKNOWN, which means a category that
            // is present but not recognised.
            val category = journeyList?.firstOrNull()?.train?.category
                ?: return TNTrainCategory.NULL
            // Matching ignores case and all whitespace, so "s 5" becomes "S5" and maps to
            // SUBURBAN, and "Re" maps to REGIONAL_EXPRESS; a code outside the listed ones, such as
            // "S10", gives UNKNOWN.
            return when (category.uppercase(Locale.ROOT).replace("\\s+".toRegex(), "")) {
                "S", "S1", "S2", "S3", "S4", "S5", "S6", "S7", "S8", "S9", "S11", "S13" -> TNTrainCategory.SUBURBAN
                "RE" -> TNTrainCategory.REGIONAL_EXPRESS
                "BUS" -> {
                    TNTrainCategory.BUS
                }
                "REG", "RV" -> TNTrainCategory.REGIONAL
                "MXP" -> TNTrainCategory.MALPENSA
                else -> TNTrainCategory.UNKNOWN
            }
        }

    /**
     * Real-time data takes precedence over estimated data, and a value of zero or below counts as
     * unavailable.
     */
    fun getCrowdingDataType(resources: Resources): String {
        val isCrowdingAvailable = trainCrowdingPercentage > 0
        val isEstimatedAvailable = trainEstimatedCrowdingPercentage > 0
        return if (isCrowdingAvailable) {
            resources.getString(R.string.RealTimeText)
        } else if (isEstimatedAvailable) {
            resources.getString(R.string.EstimatedDataText)
        } else {
            resources.getString(R.string.SearchNotAvailable)
        }
    }

    val departureTime: Date?
        get() {
            return parseData(depTime)
        }

    val displayTrainName: String
        get() {
            // Each suburban line shows only "S", so category "s5" with train name "24512" gives "S
            // 24512".
            var trainName = when (category) {
                TNTrainCategory.BUS -> "BUS"
                TNTrainCategory.MALPENSA -> "MXP"
                TNTrainCategory.REGIONAL -> "REG"
                TNTrainCategory.REGIONAL_EXPRESS ->
                    "RE"
                TNTrainCategory.SUBURBAN -> "S"
                else -> ""
            }
            // When the category is UNKNOWN or NULL the name starts with a space, and a missing
            // train adds no name.
            trainName += " " + journeyList?.firstOrNull()?.train?.name.orEmpty()
            return trainName
        }

    /**
     * Milliseconds of the parsed arrival time of day, counted from the epoch; null when arrTime
     * does not parse.
     */
    val endTime: Long?
        get() {
            return arrivalTime?.time
        }

    val innerTrain: InnerTrain?
        get() {
            return journeyList?.firstOrNull()?.train
        }

    /**
     * Milliseconds of the parsed departure time of day, counted from the epoch; null when depTime
     * does not parse.
     */
    val startTime: Long?
        get() {
            return departureTime?.time
        }

    /**
     * Puts the departure hour and minute on today's date, in the same way as arrivalTimeCalendar.
     */
    val startingTimeCalendar: Calendar
        get() {
            val nowCalendar = Calendar.getInstance()
            val trainEstimatedDepartureTime =
                Calendar.getInstance()
            // When depTime is null, empty or fails to parse, the epoch's time of day is taken, as
            // for the arrival.
            trainEstimatedDepartureTime.timeInMillis = startTime ?: 0L
            trainEstimatedDepartureTime[Calendar.YEAR] =
                nowCalendar[Calendar.YEAR]
            trainEstimatedDepartureTime[Calendar.MONTH] =
                nowCalendar[Calendar.MONTH]
            trainEstimatedDepartureTime[Calendar.DAY_OF_MONTH] =
                nowCalendar[Calendar.DAY_OF_MONTH]
            return trainEstimatedDepartureTime
        }

    fun getTrainAttendanceAvailability(resources: Resources): String {
        // trainAttendanceStatus falls back to NO_DATA, which gets the template with no level.
        return if (trainAttendanceStatus.isStatusAvailable()) {
            resources.getString(
                R.string.CrowdingAvailabilityText,
                resources.getString(trainAttendanceStatus.getTextResourceId())
            )
        } else {
            resources.getString(R.string.CrowdingAvailabilityText, "")
        }
    }

    val trainAttendanceStatus: TNTrainAttendance
        get() {
            return journeyList?.firstOrNull()
                ?.train?.trainAttendanceStatus
                ?: TNTrainAttendance.NO_DATA
        }

    fun getTrainCrowdingAvailability(resources: Resources): String {
        // Real-time comes first, so real-time -1 with an estimate of 40 gives "40%"; when both are
        // zero or below, the template gets an empty argument.
        val percentage = trainCrowdingPercentage.takeIf { it > 0 }
            ?: trainEstimatedCrowdingPercentage.takeIf { it > 0 }
        return if (percentage != null) {
            resources.getString(
                R.string.CrowdingAvailabilityText,
                "$percentage%"
            )
        } else {
            resources.getString(R.string.CrowdingAvailabilityText, "")
        }
    }

    val trainEstimatedCrowdingStatus: TNTrainCrowding
        get() {
            return journeyList?.firstOrNull()
                ?.train?.trainEstimatedCrowdingStatus
                ?: TNTrainCrowding.NO_DATA
        }

    val trainRealtimeCrowdingStatus: TNTrainCrowding
        get() {
            return journeyList?.firstOrNull()
                ?.train?.trainRealtimeCrowdingStatus
                ?: TNTrainCrowding.NO_DATA
        }

    /**
     * Compares the given string with the enum constant names, e.g. category.name, so "REGIONAL"
     * matches but "REG" does not; "NULL", "UNKNOWN" and any other text get the unknown drawable.
     */
    @DrawableRes
    fun getTypeResourceId(categoryName: String): Int {
        return when (categoryName) {
            TNTrainCategory.SUBURBAN.name -> R.drawable.suburban
            TNTrainCategory.MALPENSA.name -> R.drawable.mxp
            TNTrainCategory.REGIONAL.name -> R.drawable.regional
            TNTrainCategory.REGIONAL_EXPRESS.name -> R.drawable.ic_regional_express
            TNTrainCategory.BUS.name -> R.drawable.bus
            else -> R.drawable.unknown
        }
    }
}
