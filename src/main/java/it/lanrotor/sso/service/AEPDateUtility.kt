package it.lanrotor.sso.service

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Utility class to convert string AEP dates into Date objects and viceversa.
 * The standard format yyyy-MM-dd is used.
 */
object AEPDateUtility {

  /**
   * A new SimpleDateFormat is built per call because the class is not thread-safe, so a shared
   * instance could corrupt results under concurrent use.
   */
  fun toAEPDateString(date: Date): String {
    val defaultDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY).apply {
      timeZone = TimeZone.getTimeZone("Europe/Rome")
    }
    return defaultDateFormat.format(date)
  }

  /**
   * Returns null only for null input; an unparseable string makes parse throw ParseException
   * instead.
   */
  fun toDate(stringDate: String?): Date? {
    if (stringDate == null) return null
    val defaultDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY).apply {
      timeZone = TimeZone.getTimeZone("Europe/Rome")
    }
    return defaultDateFormat.parse(stringDate)
  }
}
