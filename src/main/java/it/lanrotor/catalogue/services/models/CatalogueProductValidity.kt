/*
 * Holds a product's validity as a raw unit code and amount, and derives a coarse
 * CatalogueProductDuration from them on each read. It implements Parcelable through @Parcelize and
 * also Serializable.
 */
package it.lanrotor.catalogue.services.models

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogueProductValidity(
    val unit: String?,
    val value: Int?,
) : Parcelable,
    Serializable {
    /**
     * Computed on every access, not stored; unit is compared case-sensitively against
     * CatalogueProductValidityUnit codes plus a literal "h" for hours.
     */
    val duration: CatalogueProductDuration?
        get() {
            // A missing value gives null whatever the unit.
            if (value == null) return null

            // Branches are tried top to bottom, so earlier ranges shadow later ones: 90 "m" is
            // MINUTES, 1440 "m" misses the 25..1399 window and is DAILY, 24 "h" is DAILY, 60 "h"
            // fails the under-48 test and is TWO_DAYS, and 7 "d" is WEEKLY. Anything unmatched,
            // such as 2 "M", 200 "h" or a null unit, reaches the else and is MONTHLY.
            return when {
                value in 25..1399 && unit == CatalogueProductValidityUnit.MINUTES.value -> {
                    // time windows
                    CatalogueProductDuration.MINUTES
                }

                (value == 1 && unit == CatalogueProductValidityUnit.DAYS.value) ||
                    (value < 1700 && unit == CatalogueProductValidityUnit.MINUTES.value) ||
                    (value < 48 && unit == "h") -> {
                    // daily
                    CatalogueProductDuration.DAILY
                }

                (value == 2 && unit == CatalogueProductValidityUnit.DAYS.value) ||
                    (value < 72 && unit == "h") -> {
                    // two days
                    CatalogueProductDuration.TWO_DAYS
                }

                (value == 3 && unit == CatalogueProductValidityUnit.DAYS.value) ||
                    (value < 96 && unit == "h") -> {
                    // three days
                    CatalogueProductDuration.THREE_DAYS
                }

                (value == 7 && unit == CatalogueProductValidityUnit.DAYS.value) ||
                    (value == 1 && unit == CatalogueProductValidityUnit.WEEKS.value) ||
                    (value < 192 && unit == "h") -> {
                    // weekly
                    CatalogueProductDuration.WEEKLY
                }

                (value == 1 && unit == CatalogueProductValidityUnit.MONTHS.value) -> {
                    // monthly
                    CatalogueProductDuration.MONTHLY
                }

                (value == 3 && unit == CatalogueProductValidityUnit.MONTHS.value) -> {
                    // quarterly
                    CatalogueProductDuration.QUARTERLY
                }

                (value == 1 && unit == CatalogueProductValidityUnit.YEARS.value) -> {
                    // yearly
                    CatalogueProductDuration.YEARLY
                }

                else -> CatalogueProductDuration.MONTHLY
            }
        }
}
