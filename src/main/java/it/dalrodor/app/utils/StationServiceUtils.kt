/*
 * Builds localized, human-readable strings about a station service's opening hours, sellers,
 * exception days and extraordinary closings from Android string resources. getCurrentTimeSlot
 * picks today's slot from the current hour and is shared by getNextOpeningToString and
 * getTodayClosingToString, which read the day of the week from the device Calendar. The closing
 * and exception messages combine getPeriodToString, getDaysToString, getSellerLabel and
 * formatTimeSlots, then pass the joined text through capitalizeFirst. The object holds no state,
 * so each call reads the clock again.
 */
package it.dalrodor.app.utils

import android.content.Context

import it.dalrodor.app.R
import it.dalrodor.app.model.crud.Day
import it.dalrodor.app.model.crud.ExceptionPeriodAndDates
import it.dalrodor.app.model.crud.Period
import it.dalrodor.app.model.crud.PeriodValidity
import it.dalrodor.app.model.crud.TimeSlot

import java.util.Calendar
import java.util.Locale

object StationServiceUtils {
    /**
     * Lowercases the whole string with the default locale, then uppercases only its first
     * character, so "HELLO World" becomes "Hello world".
     */
    fun capitalizeFirst(str: String): String {
        return str.lowercase(Locale.getDefault())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

    /**
     * Only the first and last slots are ever returned: the first while the current hour is at or
     * before its closing hour, otherwise the last. Minutes are ignored, so with a first slot
     * closing at "12:30" the first slot is still chosen at 12:45.
     */
    fun getCurrentTimeSlot(timeslots: List<TimeSlot>?): TimeSlot? {
        val now = Calendar.getInstance()
        val currentHour = now.get(Calendar.HOUR_OF_DAY)

        if (timeslots.isNullOrEmpty())
            return null

        if (timeslots.size == 1)
            return timeslots.firstOrNull()

        // The hour is the text before the first colon. A null time gives 0, and a non-numeric
        // prefix makes toInt throw NumberFormatException.
        fun parseHour(time: String?): Int = time?.split(":")?.getOrNull(0)?.toInt() ?: 0

        return if (currentHour <= parseHour(timeslots.first().closingTime))
            timeslots.first()
        else timeslots.last()
    }

    /**
     * A single day uses the singular resource, and several days are comma-joined into the plural
     * one. A null or empty list gives an empty string, and the result is lowercased.
     */
    fun getDaysToString(context: Context, days: List<Day>?): String {
        val daysOfWeek = when {
            days.isNullOrEmpty() -> ""
            days.size == 1 -> context.getString(
                R.string.DayFromTo,
                days.first().date
            )

            else -> context.getString(
                R.string.DaysFromTo,
                days.joinToString(", ") { it.date },
            )
        }
        return daysOfWeek.lowercase(Locale.getDefault())
    }

    fun getSellerLabel(context: Context, seller: String?): String {
        val sellerLabel = when {
            seller == null -> ""
            // Any value containing "customer" (case-sensitive) is checked before the exact seller
            // codes.
            seller.contains("customer") -> context.getString(R.string.CustomerCare)
            seller == "TN" || seller == "TILO" || seller == "TI" -> context.getString(R.string.TicketOffice)
            else -> context.getString(R.string.TicketSeller)
        }

        return sellerLabel.lowercase(Locale.getDefault())
    }

    /**
     * Each slot goes through TimeFromTo, and the slots are joined with the localized And text.
     */
    fun formatTimeSlots(context: Context, times: List<TimeSlot>?): String {
        return if (times.isNullOrEmpty())
            ""
        else times.map {
            context.getString(
                R.string.TimeFromTo,
                it.openingTime,
                it.closingTime
            )
        }.joinToString(context.getString(R.string.And))
    }

    fun formatTimeSlot(timeslots: List<TimeSlot>?, context: Context): String {
        if (timeslots.isNullOrEmpty()) {
            return context.getString(R.string.ServiceStatusClose)
        }
        // Produces a plain, unlocalized "opening - closing" form joined by " / ". A null or empty
        // list gives the closed-status text instead.
        return timeslots.map { "${it.openingTime} - ${it.closingTime}" }.joinToString(" / ")
    }

    fun getClosingPeriods(
        context: Context,
        extraordinaryClosing: ExceptionPeriodAndDates,
        type: String?,
    ): String? {
        val periods = extraordinaryClosing.periods
        val days = extraordinaryClosing.days

        // Returns an empty string rather than null when there is neither a validity nor any day.
        if (periods?.validity == null && days.isNullOrEmpty())
            return ""

        val dateRange = getPeriodToString(context, periods?.validity)
        val daysOfWeek = getDaysToString(context, days)
        val sellerLabel = getSellerLabel(context, type)

        // The trailing space or ", " lets sellerLabel follow directly. With date range "A" and no
        // days, the text becomes "A, " plus the label.
        val rangeDays = when {
            (dateRange == "") -> "$daysOfWeek "

            (daysOfWeek == "") -> "$dateRange, "

            else -> dateRange + context.getString(R.string.And) + daysOfWeek + " "
        }

        return capitalizeFirst(context.getString(R.string.ExtraordinaryClosingMessage, "$rangeDays$sellerLabel"))
    }

    /**
     * Values 1 to 7 follow Calendar.DAY_OF_WEEK, from SUNDAY to SATURDAY. Any other value, such as
     * key 10, gives the holiday label.
     */
    fun getDayToString(context: Context, day: Int): String {
        return when (day) {
            1 -> context.getString(R.string.Sunday)
            2 -> context.getString(R.string.Monday)
            3 -> context.getString(R.string.Tuesday)
            4 -> context.getString(R.string.Wednesday)
            5 -> context.getString(R.string.Thursday)
            6 -> context.getString(R.string.Friday)
            7 -> context.getString(R.string.Saturday)
            else -> context.getString(R.string.Holiday)
        }
    }

    fun getExceptionDays(context: Context, days: List<Day>?, type: String?): String {
        if (days.isNullOrEmpty())
            return ""

        val sellerLabel = getSellerLabel(context, type)
        // Days whose timeslot lists are equal share one sentence, so Monday and Tuesday with the
        // same slots are grouped and Wednesday is separate. Groups keep first-appearance order and
        // are joined by a space.
        val groupedDays = days.groupBy { it.timeslots }

        return groupedDays.map { (timeslots, group) ->
            val daysString = getDaysToString(context, group)
            capitalizeFirst(context.getString(
                R.string.ExceptionTimesMessage,
                "$daysString $sellerLabel",
                formatTimeSlots(context, timeslots),
            ))

        }.joinToString(" ")
    }

    fun getExceptionPeriod(context: Context, period: Period?, type: String?): String {
        if (period?.validity == null)
            return ""

        val sellerLabel = getSellerLabel(context, type)
        // The null check on validity above lets period.validity be used here without a null guard.
        val fullPeriodString = "${getPeriodToString(context, period.validity)}, $sellerLabel"
        val result = capitalizeFirst(context.getString(
            R.string.ExceptionTimesMessage,
            fullPeriodString,
            formatTimeSlots(context, period.timeslots)
        ))
        return result
    }

    fun getNextOpeningToString(
        context: Context,
        openingTimes: LinkedHashMap<Int, List<TimeSlot>>?,
    ): String {
        if (openingTimes == null)
            return ""

        val today = Calendar.getInstance()
        val currentDay = today.get(Calendar.DAY_OF_WEEK)
        val currentTime = today.get(Calendar.HOUR_OF_DAY)

        fun parseHour(time: String?): Int =
            time?.split(":")?.getOrNull(0)?.toInt() ?: 0

        // The map is keyed by Calendar.DAY_OF_WEEK numbers.
        val timeSlots = openingTimes[currentDay]
        val currentTimeSlot = getCurrentTimeSlot(timeSlots)
        val closingTimeHour = parseHour(currentTimeSlot?.closingTime)


        var nextOpenDay: Int? = currentDay
        var nextOpenTimeSlot: TimeSlot? = currentTimeSlot

        // A new day is searched when today has no slot or the hour is past the chosen slot's
        // closing hour. An hour equal to the closing hour still counts as open. For example, on
        // Friday (6) with open days [2..6], no later day exists, so Monday (2) is chosen.
        if (currentTimeSlot == null || currentTime > closingTimeHour) {
            // Key 10 maps to the holiday label in getDayToString, so it is not a candidate day
            val openingDays = openingTimes.keys
                .filter { it != 10 && !openingTimes[it].isNullOrEmpty() }
                .sorted()
            val daysAfterToday =
                openingDays.filter { it > currentDay }.takeIf { it.isNotEmpty() }?.first()
            val daysBeforeToday =
                openingDays.filter { it <= currentDay }.takeIf { it.isNotEmpty() }?.first()
            // Prefer the first open day after today, then wrap around to the earliest day of
            // the week. Today itself can be chosen again, and then the message shows its first
            // opening time.
            nextOpenDay = daysAfterToday ?: daysBeforeToday
            nextOpenTimeSlot = openingTimes[nextOpenDay]?.firstOrNull()
        }

        // nextOpenDay is null only when no candidate day exists, and then the generic closed text
        // is returned.
        return nextOpenDay?.let { day ->
            context.getString(
                R.string.ServiceStatusCloseDetail,
                nextOpenTimeSlot?.openingTime,
                getDayToString(context, day),
            )
        } ?: context.getString(R.string.ServiceStatusClose)
    }

    /**
     * Lowercases the whole formatted range, including the dates filled in from validity.
     */
    fun getPeriodToString(context: Context, validity: PeriodValidity?): String {
        return if (validity == null) ""
        else context.getString(R.string.PeriodsFromTo, validity.from, validity.to).lowercase(Locale.getDefault())
    }

    fun getTodayClosingToString(context: Context, openingTimes: LinkedHashMap<Int, List<TimeSlot>>?): String {
        if (openingTimes == null)
            return ""

        val today = Calendar.getInstance()
        val currentDay = today.get(Calendar.DAY_OF_WEEK)
        // Reports the closing time of whichever slot getCurrentTimeSlot picks, without checking
        // whether the current hour lies inside it. Returns an empty string when today has no
        // slots.
        val closingTimeSlot = getCurrentTimeSlot(openingTimes[currentDay])

        return closingTimeSlot?.let {
            context.getString(
                R.string.ServiceStatusOpenDetail,
                it.closingTime
            )
        } ?: ""
    }

}
