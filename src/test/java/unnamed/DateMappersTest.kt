package unnamed

import com.google.common.truth.Truth.assertThat
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.mappers.DateMappers.toItalianFormatDateStringSlash
import it.lanrotor.core.mappers.DateMappers.toLacalDateString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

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
}
