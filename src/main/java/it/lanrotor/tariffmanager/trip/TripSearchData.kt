/*
 * Holds the trip search inputs and exposes the departure and return times rounded down to a
 * quarter-hour slot. @Parcelize generates the Parcelable code, and the class is also Serializable.
 */
package it.lanrotor.tariffmanager.trip

import android.os.Parcel
import android.os.Parcelable
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripSearchData(
    var fromStation: StationResponseBody? = null,
    var toStation: StationResponseBody? = null,
    var departureDate: Date = Date(),
    var returnDate: Date? = null,
    var includeSolutionsWithChanges: Boolean,
    var roundTrip: Boolean
) : Serializable, Parcelable {

    private val ROUND_MINUTES = 15

    val roundedDepartureDate: Date
        get() = getRoundedDate(departureDate)

    val roundedReturnDate: Date
        get() = getRoundedDate(returnDate!!)

    // Truncates the minutes down to the nearest multiple of ROUND_MINUTES
    private fun getRoundedDate(date: Date): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date

        val minute: Int = calendar.get(Calendar.MINUTE)
        // Example: 10:52 gives 52 / 15 = 3, so the minute becomes 45. Seconds and milliseconds are
        // left unchanged.
        calendar.set(Calendar.MINUTE, ROUND_MINUTES * (minute / ROUND_MINUTES))
        return calendar.time
    }
}
