/*
 * Holds a product validity as a unit and an amount, and derives a duration bucket from them on
 * every read. Because duration has no backing field, Parcelize and Gson carry only unit and value.
 */
package it.lanrotor.catalogue.repositories.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
class CatalogueProductValidityResponseBody(
    @SerializedName("unit") val unit: String?,
    @SerializedName("value") val value: Int?
): Serializable, Parcelable{
    val duration: CatalogueProductDurationResponseBody?
        get() = when {
        value == null -> null
        // Branches are tried in order, so hour ranges cascade: 30 h gives DAILY, 50 h TWO_DAYS, 80
        // h THREE_DAYS and 100 h WEEKLY. Units are case-sensitive, so "m" and "M" are different
        // units.
        value == 1 && unit == "d" || value < 1700 && unit == "m" || value < 48 && unit ==  "h" -> CatalogueProductDurationResponseBody.DAILY
        value == 2 && unit == "d" || value < 72 && unit == "h" -> CatalogueProductDurationResponseBody.TWO_DAYS
        value == 3 && unit == "d" || value < 96 && unit == "h" -> CatalogueProductDurationResponseBody.THREE_DAYS
        value == 7 && unit == "d" || value == 1 && unit == "w" || value < 192 && unit ==  "h" -> CatalogueProductDurationResponseBody.WEEKLY
        value == 1 && unit == "M" -> CatalogueProductDurationResponseBody.MONTHLY
        value == 3 && unit == "M" -> CatalogueProductDurationResponseBody.QUARTERLY
        value == 1 && unit == "y" -> CatalogueProductDurationResponseBody.YEARLY
        else -> CatalogueProductDurationResponseBody.MONTHLY
    }

}
