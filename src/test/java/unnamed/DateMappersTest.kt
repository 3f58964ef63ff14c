/*
 * Checks the date mappers and the network date deserializer against fixed instants. Each
 * formatting test builds its expected string with SimpleDateFormat and compares it to the mapper
 * output, while the duration tests compare parsed ISO-8601 durations to a millisecond count.
 */
package unnamed

import com.google.common.truth.Truth.assertThat
import com.google.gson.JsonPrimitive
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.mappers.DateMappers.parseDate
import it.lanrotor.core.mappers.DateMappers.toItalianFormatDateStringSlash
import it.lanrotor.core.mappers.DateMappers.toLacalDateString
import it.lanrotor.core.network.DateDeserializer
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

private val SlashConstDay = Clock.fixed(Instant.parse("2021-03-05T10:15:30Z"), ZoneOffset.UTC)
/**
 * 23:30 UTC on 31 December falls on 1 January 2022 in any zone at least 30 minutes ahead of UTC,
 * so this instant checks that both sides agree on the zone, year included.
 */
private val IsoConstDay = Clock.fixed(Instant.parse("2021-12-31T23:30:00Z"), ZoneOffset.UTC)

/**
 * Expected strings are built with SimpleDateFormat in the default locale and time zone, so the
 * mappers must use the same to pass.
 */
class DateMappersTest {

    @Test
    fun toItalianFormatDateStringSlashTest(){
        val date = Date.from(SlashConstDay.instant())
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
        assertThat(simpleDateFormat).isEqualTo(date.toItalianFormatDateStringSlash())
    }

    @Test
    fun toLocalDateStringTest(){
        val date = Date.from(IsoConstDay.instant())
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        assertThat(simpleDateFormat).isEqualTo(date.toLacalDateString())
    }

    @Test
    fun dateToStringTest(){
        val format = "yyyy-MM-dd"
        val date = Date.from(IsoConstDay.instant())
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault()).format(date)
        // dateToString takes an arbitrary pattern and must match SimpleDateFormat for it.
        assertEquals(simpleDateFormat, DateMappers.dateToString(date, format))
    }

    // 3600 + 720 + 30 = 4350 s, so the epoch-millisecond value must be 4,350,000; dropped seconds
    // would give 4,320,000.
    @Test
    fun isoDurationKeepsItsSeconds() {
        // PT1H12M30S: 1 h 12 min 30 s
        assertEquals(4_350_000L, "PT1H12M30S".parseDate().time)
    }

    @Test
    fun deserializedIsoDurationKeepsItsSeconds() {
        // Passes the same string through the Gson deserializer with a null context and expects the
        // same 4,350,000 ms.
        assertEquals(4_350_000L, DateDeserializer().deserialize(JsonPrimitive("PT1H12M30S"), Date::class.java, null).time)
    }
}
