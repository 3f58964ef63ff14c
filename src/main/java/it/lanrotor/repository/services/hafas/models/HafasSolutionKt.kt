/*
 * Adds the hour, minute, second and millisecond fields of another date, read in the default time
 * zone, to this date. For example, 10:00 plus a 01:30 value gives 11:30. A null argument returns
 * this date unchanged.
 */
@file:JvmName("HafasSolutionKt")

package it.lanrotor.repository.services.hafas.models

import java.util.Calendar
import java.util.Date

fun Date.addTime(receivedDate: Date?): Date {
    if (receivedDate == null) return this
    val additionTo = Calendar.getInstance().also { it.time = receivedDate }
    val refCal = Calendar.getInstance().also { it.timeInMillis = this.time }
    refCal.add(Calendar.HOUR_OF_DAY, additionTo[Calendar.HOUR_OF_DAY])
    refCal.add(Calendar.MINUTE, additionTo[Calendar.MINUTE])
    refCal.add(Calendar.SECOND, additionTo[Calendar.SECOND])
    refCal.add(Calendar.MILLISECOND, additionTo[Calendar.MILLISECOND])
    return refCal.time
}
