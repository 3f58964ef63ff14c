/*
 * Duration buckets derived by CatalogueProductValidityResponseBody.duration. With no
 * SerializedName, Gson would match the constant names here, not the value strings.
 */
package it.lanrotor.catalogue.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CatalogueProductDurationResponseBody(val value: String) : Parcelable{
    DAILY("day"),
    TWO_DAYS("two_days"),
    THREE_DAYS("three_days"),
    MONTHLY("month"),
    WEEKLY("week"),
    QUARTERLY("quarter"),
    YEARLY("year")
}
