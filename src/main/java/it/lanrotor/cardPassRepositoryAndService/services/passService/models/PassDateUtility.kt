package it.lanrotor.cardPassRepositoryAndService.services.passService.models

import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody

import java.util.Calendar
import java.util.Date

/**
 * Validity window of a pass bought for a duration.
 */
object PassDateUtility {

    /**
     * The pass starts at startingDate (now when null) and ends at 23:59:59.999 of the day before
     * the same date one period later; a daily pass ends the same day. A one-month pass from 15
     * March ends on 14 April; one from 31 January ends on 27 (or 28) February.
     */
    fun getPassValidityDates(
        duration: CatalogueProductDurationResponseBody,
        startingDate: Date?
    ): Pair<Date, Date> {
        // A null start means the pass begins at the moment of the call, including the time of day.
        val start = startingDate ?: Date()
        // Uses the default time zone, so the end of day is local time.
        val end = Calendar.getInstance().apply {
            time = start
            when (duration) {
                CatalogueProductDurationResponseBody.DAILY -> add(Calendar.DAY_OF_MONTH, 1)
                CatalogueProductDurationResponseBody.TWO_DAYS -> add(Calendar.DAY_OF_MONTH, 2)
                CatalogueProductDurationResponseBody.THREE_DAYS -> add(Calendar.DAY_OF_MONTH, 3)
                CatalogueProductDurationResponseBody.WEEKLY -> add(Calendar.DAY_OF_MONTH, 7)
                CatalogueProductDurationResponseBody.MONTHLY -> add(Calendar.MONTH, 1)
                CatalogueProductDurationResponseBody.QUARTERLY -> add(Calendar.MONTH, 3)
                CatalogueProductDurationResponseBody.YEARLY -> add(Calendar.YEAR, 1)
            }
            // Stepping back one day and setting the last millisecond makes the end inclusive. For
            // example, a weekly pass from a Monday ends Sunday at 23:59:59.999.
            add(Calendar.DAY_OF_MONTH, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time
        return Pair(start, end)
    }
}
