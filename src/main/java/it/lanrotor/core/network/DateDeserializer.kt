/*
 * Gson adapter that turns a JSON value into a Date by trying each pattern in turn and returning
 * the first that parses, throwing JsonParseException when none does.
 */
package it.lanrotor.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateDeserializer : JsonDeserializer<Date> {

    /**
     * Tried in order; parse accepts a matching prefix, so fuller patterns come first. Time-only
     * patterns yield that time on the epoch day: PT9H15M becomes 09:15 GMT.
     */
    private val dateFormats = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd",
        "'PT'HH'H'mm'M'ss'S'", // Example 09:32:01 -> PT09H32M01S
        "'PT'H'H'mm'M'ss'S'", // Example 9:15:09 -> PT9H15M09S
        "'PT'HH'H'mm'M's'S'", // Example 09:32:4 -> PT09H32M4S
        "'PT'H'H'mm'M's'S'", // Example 9:15:2 -> PT9H15M2S
        "'PT'HH'H'mm'M'", // Example: 09:32 -> PT09H32M
        "'PT'H'H'mm'M'", // Example 9:15 -> PT9H15M
        "'PT'H'H'",
        "'PT'mm'M'",
        "'PT's'S'"
    )

    private val fallbackFormats = listOf(
        "yyyyMMddHH:mm:ss",
        "yyyyMMdd",
        "HH:mm:ss"
    )

    override fun deserialize(
        jsonElement: JsonElement,
        typeOF: Type?,
        context: JsonDeserializationContext?
    ): Date {
        dateFormats.forEach {
            try {
                // A fresh formatter is made for each attempt, and a ParseException moves on to the
                // next pattern.
                return SimpleDateFormat(it, Locale.ITALY).apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }.parse(jsonElement.asString)
            } catch (e: ParseException) {}
        }

        fallbackFormats.forEach {
            try {
                // No time zone is set here, so these patterns read in the device's default zone.
                return SimpleDateFormat(it, Locale.ITALY).parse(jsonElement.asString)
            } catch (e: ParseException) {}
        }

        throw JsonParseException("Unparseable date: \"$jsonElement\". Supported formats: $dateFormats$fallbackFormats")
    }
}
