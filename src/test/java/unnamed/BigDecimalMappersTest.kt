/*
 * Checks toCurrencyString against euro formatting in two locales, US English and Italian, for
 * positive, negative and zero amounts. Each amount is formatted with the default argument and with
 * the symbol flag set true and false. Each test first calls Locale.setDefault, so the expectations
 * depend on the mapper reading the JVM default locale. That default is never restored and carries
 * into later tests in the same JVM. The no-argument results match the true results, so the default
 * includes the symbol.
 */
package unnamed

import it.lanrotor.core.mappers.BigDecimalMappers.toCurrencyString
import java.math.BigDecimal
import java.util.Locale
import junit.framework.TestCase.assertEquals
import org.junit.Test

class BigDecimalMappersTest {

    @Test
    fun formatPositiveValueWithCurrencySymbolEN() {
        Locale.setDefault(Locale("en", "US"))
        // BigDecimal(15.22) holds the exact binary value of the double, which is slightly off
        // 15.22. The expectation therefore holds only because the output is rounded to two
        // decimals.
        val value = BigDecimal(15.22)
        // Under en-US the euro sign still appears, placed before the digits with a dot separator,
        // so the currency is fixed and only the layout follows the locale.
        assertEquals("€15.22", value.toCurrencyString())
    }

    @Test
    fun formatPositiveValueWithCurrencySymbol() {
        Locale.setDefault(Locale("it", "IT"))
        val value = BigDecimal(15.22)
        // The Italian layout uses a comma separator and puts the symbol after the number.
        assertEquals("15,22 €", value.toCurrencyString())
    }

    @Test
    fun formatPositiveValueWithCurrencySymbol2EN() {
        Locale.setDefault(Locale("en", "US"))
        val value = BigDecimal(15.23)
        assertEquals("€15.23", value.toCurrencyString(true))
    }

    @Test
    fun formatPositiveValueWithCurrencySymbol2() {
        Locale.setDefault(Locale("it", "IT"))
        val value = BigDecimal(15.23)
        assertEquals("15,23 €", value.toCurrencyString(true))
    }

    @Test
    fun formatPositiveValueWithoutCurrencySymbolEN() {
        Locale.setDefault(Locale("en", "US"))
        val value = BigDecimal(15.24)
        // With false only the symbol disappears; the locale's decimal separator stays.
        assertEquals("15.24", value.toCurrencyString(false))
    }

    @Test
    fun formatPositiveValueWithoutCurrencySymbol() {
        Locale.setDefault(Locale("it", "IT"))
        val value = BigDecimal(15.24)
        assertEquals("15,24", value.toCurrencyString(false))
    }

    @Test
    fun formatNegativeValueWithCurrencySymbolEN() {
        Locale.setDefault(Locale("en", "US"))
        val value = BigDecimal(-16.22)
        // In US English the minus sign goes before the symbol, giving -€16.22.
        assertEquals("-€16.22", value.toCurrencyString())
    }

    @Test
    fun formatNegativeValueWithCurrencySymbol() {
        Locale.setDefault(Locale("it", "IT"))
        val value = BigDecimal(-16.22)
        // In Italian the minus sign sits directly before the digits, with the symbol still
        // trailing.
        assertEquals("-16,22 €", value.toCurrencyString())
    }

    @Test
    fun formatNegativeValueWithCurrencySymbol2EN() {
        Locale.setDefault(Locale("en", "US"))
        val value = BigDecimal(-16.23)
        assertEquals("-€16.23", value.toCurrencyString(true))
    }

    @Test
    fun formatNegativeValueWithCurrencySymbol2() {
        Locale.setDefault(Locale("it", "IT"))
        val value = BigDecimal(-16.23)
        assertEquals("-16,23 €", value.toCurrencyString(true))
    }

    @Test
    fun formatNegativeValueWithoutCurrencySymbolEN() {
        Locale.setDefault(Locale("en", "US"))
        val value = BigDecimal(-16.24)
        assertEquals("-16.24", value.toCurrencyString(false))
    }

    @Test
    fun formatNegativeValueWithoutCurrencySymbol() {
        Locale.setDefault(Locale("it", "IT"))
        val value = BigDecimal(-16.24)
        assertEquals("-16,24", value.toCurrencyString(false))
    }

    @Test
    fun format0ValueWithCurrencySymbolEN() {
        Locale.setDefault(Locale("en", "US"))
        // Zero still shows two fraction digits, so the mapper pads to 0.00 rather than printing
        // BigDecimal.ZERO as plain 0.
        assertEquals("€0.00", BigDecimal.ZERO.toCurrencyString())
    }

    @Test
    fun format0ValueWithCurrencySymbol() {
        Locale.setDefault(Locale("it", "IT"))
        assertEquals("0,00 €", BigDecimal.ZERO.toCurrencyString())
    }

    @Test
    fun format0ValueWithCurrencySymbol1EN() {
        Locale.setDefault(Locale("en", "US"))
        assertEquals("€0.00", BigDecimal.ZERO.toCurrencyString(true))
    }

    @Test
    fun format0ValueWithCurrencySymbol1() {
        Locale.setDefault(Locale("it", "IT"))
        assertEquals("0,00 €", BigDecimal.ZERO.toCurrencyString(true))
    }

    @Test
    fun format0ValueWithoutCurrencySymbolEN() {
        Locale.setDefault(Locale("en", "US"))
        // Without the symbol, zero keeps both fraction digits and the locale separator.
        assertEquals("0.00", BigDecimal.ZERO.toCurrencyString(false))
    }

    @Test
    fun format0ValueWithoutCurrencySymbol() {
        Locale.setDefault(Locale("it", "IT"))
        assertEquals("0,00", BigDecimal.ZERO.toCurrencyString(false))
    }
}
