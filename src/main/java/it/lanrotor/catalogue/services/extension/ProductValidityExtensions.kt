/*
 * Moves a Date forward by a product's validity period using a Calendar set to that date, and
 * returns a new Date without changing the receiver. One overload takes a validity object and also
 * handles minute counts. The other takes a bare duration and handles only the fixed periods.
 */
package it.lanrotor.catalogue.services.extension

import it.lanrotor.catalogue.services.models.CatalogueProductDuration
import it.lanrotor.catalogue.services.models.CatalogueProductValidity
import java.util.Calendar
import java.util.Date

fun Date.add(productValidity: CatalogueProductValidity): Date {
    val calendar = Calendar.getInstance().apply { time = this@add }

    when (productValidity.duration) {
        CatalogueProductDuration.DAILY -> calendar.add(Calendar.DAY_OF_MONTH, 1)
        CatalogueProductDuration.TWO_DAYS -> calendar.add(Calendar.DAY_OF_MONTH, 2)
        CatalogueProductDuration.THREE_DAYS -> calendar.add(Calendar.DAY_OF_MONTH, 3)
        CatalogueProductDuration.WEEKLY -> calendar.add(Calendar.DAY_OF_MONTH, 7)
        // Month steps keep the day of the month when it exists and otherwise clamp to the month's
        // last day, so 31 January plus one month gives the end of February.
        CatalogueProductDuration.MONTHLY -> calendar.add(Calendar.MONTH, 1)
        CatalogueProductDuration.QUARTERLY -> calendar.add(Calendar.MONTH, 3)
        CatalogueProductDuration.YEARLY -> calendar.add(Calendar.YEAR, 1)
        // Only MINUTES reads value, and it is force-unwrapped, so a null value throws here; a
        // value of 90 moves 10:00 to 11:30.
        CatalogueProductDuration.MINUTES -> calendar.add(Calendar.MINUTE, productValidity.value!!)
        // A validity without a duration has no calendar to compute from
        else -> throw NullPointerException()
    }

    return calendar.time
}

/**
 * This overload has no MINUTES branch, so MINUTES and any other unlisted duration reach else and
 * throw a plain Exception, which the annotation declares to Java callers.
 */
@Throws(Exception::class)
fun Date.add(productDuration: CatalogueProductDuration): Date {
    val calendar = Calendar.getInstance().apply { time = this@add }

    when (productDuration) {
        CatalogueProductDuration.DAILY -> calendar.add(Calendar.DAY_OF_MONTH, 1)
        CatalogueProductDuration.TWO_DAYS -> calendar.add(Calendar.DAY_OF_MONTH, 2)
        CatalogueProductDuration.THREE_DAYS -> calendar.add(Calendar.DAY_OF_MONTH, 3)
        CatalogueProductDuration.WEEKLY -> calendar.add(Calendar.DAY_OF_MONTH, 7)
        CatalogueProductDuration.MONTHLY -> calendar.add(Calendar.MONTH, 1)
        CatalogueProductDuration.QUARTERLY -> calendar.add(Calendar.MONTH, 3)
        CatalogueProductDuration.YEARLY -> calendar.add(Calendar.YEAR, 1)
        else -> throw Exception()
    }

    return calendar.time
}
