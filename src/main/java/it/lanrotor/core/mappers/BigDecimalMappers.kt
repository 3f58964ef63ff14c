/*
 * Formats an optional amount as euros in the device's default locale, treating null as zero.
 */
package it.lanrotor.core.mappers

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

object BigDecimalMappers {
    fun BigDecimal?.toCurrencyString(withCurrencySymbol: Boolean = true): String {
        val numberFormat = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance("EUR")
        }
        return if (withCurrencySymbol) {
            numberFormat.format(this ?: BigDecimal.ZERO).replace("\u00A0", " ")
        } else {
            // Removes the euro sign with or without its preceding non-breaking space, leaving only
            // the number.
            numberFormat.format(this ?: BigDecimal.ZERO).replace("\u00A0\u20AC", "").replace("\u20AC", "")
        }
    }
}
